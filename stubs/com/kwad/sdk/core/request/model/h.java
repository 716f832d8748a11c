// Stand-in for the ad SDK (not rebuilt): only what bv.java names.
package com.kwad.sdk.core.request.model;
public class h extends com.kwad.sdk.core.response.kwai.a{}
