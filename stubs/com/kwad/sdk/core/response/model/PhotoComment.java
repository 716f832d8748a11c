// Stand-in for the ad SDK (not rebuilt): only what bv.java names.
package com.kwad.sdk.core.response.model;
public class PhotoComment extends com.kwad.sdk.core.response.kwai.a{}
