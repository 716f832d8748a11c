// Stand-in for the ad SDK (not rebuilt): only what bv.java names.
package com.kwad.sdk.collector.kwai;
public class f extends com.kwad.sdk.core.response.kwai.a{}
