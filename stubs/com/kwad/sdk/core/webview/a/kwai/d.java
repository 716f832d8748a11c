// Stand-in for the ad SDK (not rebuilt): only what bv.java names.
package com.kwad.sdk.core.webview.a.kwai;
public class d extends com.kwad.sdk.core.response.kwai.a{}
