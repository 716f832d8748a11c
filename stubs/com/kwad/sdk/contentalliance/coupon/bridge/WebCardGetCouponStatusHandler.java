// Stand-in for the ad SDK (not rebuilt): only what bv.java names.
package com.kwad.sdk.contentalliance.coupon.bridge;
public class WebCardGetCouponStatusHandler{
 public static class CouponStatusParams extends com.kwad.sdk.core.response.kwai.a{}
}
