// Stand-in for the ad SDK (not rebuilt): only what bv.java names.
package com.kwad.sdk.contentalliance.a.kwai;
public class c extends com.kwad.sdk.core.response.kwai.a{}
