// Stand-in for the ad SDK (not rebuilt): only what bv.java names.
package com.kwad.sdk.core.webview.jshandler;
public class WebCardVideoPositionHandler{
 public static class VideoPosition extends com.kwad.sdk.core.response.kwai.a{}
}
