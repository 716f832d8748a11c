// Stand-in for the ad SDK (not rebuilt): only what bv.java names.
package com.kwad.sdk.core.config.item;
public class h{
 public static class a extends com.kwad.sdk.core.response.kwai.a{}
}
