// Stand-in for the ad SDK (not rebuilt): only what bv.java names.
package com.kwad.sdk.live.mode;
import com.kwad.sdk.core.response.kwai.a;
public class LiveInfo extends a{
 public static class User extends a{
  public static class HeadUrl extends a{}
 }
 public static class CoverUrlCdn extends a{}
 public static class LiveStreamPlayCDNNode extends a{}
 public static class CoverThumbnailUrl extends a{}
}
