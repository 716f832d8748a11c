// Stand-in for the ad SDK (not rebuilt): only what bv.java names.
package com.kwad.sdk.core.response.model;
import com.kwad.sdk.core.response.kwai.a;
/**
 * Every nested class is empty here, unlike the SDK, whose versions hold style fields.
 */
public class AdStyleInfo extends a{
 public static class AdBrowseInfo extends a{}
 public static class PlayDetailInfo extends a{
  public static class PatchAdInfo extends a{}
  public static class PatchEcInfo extends a{}
  public static class ActionBarInfo extends a{}
  public static class DetailTopToolBarInfo extends a{}
  public static class DetailCommonInfo extends a{}
  public static class DetailWebCardInfo extends a{}
  public static class WidgetAdInfo extends a{}
 }
 public static class BannerAdInfo extends a{}
 public static class PlayEndInfo extends a{
  public static class HorizontalPatchAdInfo extends a{}
  public static class EndTopToolBarInfo extends a{}
  public static class AdWebCardInfo extends a{}
 }
 public static class ExposeTagInfo extends a{}
 public static class FeedAdInfo extends a{}
 public static class ExtraDisplayInfo extends a{}
}
