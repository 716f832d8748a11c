// Stand-in for the ad SDK (not rebuilt): only what bv.java names.
package com.kwad.sdk.core.response.model;
import com.kwad.sdk.core.response.kwai.a;
public class SdkConfigData{
 public static class TemplateConfigMap extends a{}
 public static class TemplateConfig extends a{}
 public static class CouponActiveConfig extends a{}
}
