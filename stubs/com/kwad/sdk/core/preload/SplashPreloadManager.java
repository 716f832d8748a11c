// Stand-in for the ad SDK (not rebuilt): only what bv.java names.
package com.kwad.sdk.core.preload;
import com.kwad.sdk.core.response.kwai.a;
public class SplashPreloadManager{
 public static class PreLoadItem extends a{}
 public static class PreLoadPara extends a{}
}
