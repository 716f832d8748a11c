// Stand-in for the ad SDK (not rebuilt): only what bv.java names.
package com.kwad.sdk.contentalliance.coupon.model;
public class CouponStatus extends com.kwad.sdk.core.response.kwai.a{}
