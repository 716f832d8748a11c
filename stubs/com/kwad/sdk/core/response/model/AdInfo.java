// Stand-in for the ad SDK (not rebuilt): only what bv.java names.
package com.kwad.sdk.core.response.model;
import com.kwad.sdk.core.response.kwai.a;
/**
 * Empty bodies here, unlike the SDK, whose AdInfo classes hold ad fields.
 */
public class AdInfo extends a{
 public static class AdPreloadInfo extends a{}
 public static class AdMaterialInfo extends a{
  public static class MaterialFeature extends a{}
 }
 public static class AdvertiserInfo extends a{}
 public static class AdTrackInfo extends a{}
 public static class AdBaseInfo extends a{}
 public static class AdAggregateInfo extends a{}
 public static class DownloadSafeInfo extends a{}
 public static class MaterialSize extends a{}
 public static class AdConversionInfo extends a{}
 public static class H5Config extends a{}
 public static class PlayableStyleInfo extends a{}
 public static class AdSplashInfo extends a{}
 public static class ComplianceInfo extends a{}
}
