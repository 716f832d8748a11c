// Stand-in for the ad SDK (not rebuilt): only what bv.java names.
package com.kwad.sdk.core.webview.jshandler;
public class m{
 public static class a extends com.kwad.sdk.core.response.kwai.a{}
}
