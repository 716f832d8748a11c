// Stand-in for the ad SDK (not rebuilt): only what bv.java names.
package com.kwad.sdk.contentalliance.coupon.bridge;
public class d{
 public static class a extends com.kwad.sdk.core.response.kwai.a{}
}
