// Stand-in for the ad SDK (not rebuilt): only what bv.java names.
package com.kwad.sdk.core.config.item;
public class InsertScreenConfigItem{
 public static class InsertScreenConfig extends com.kwad.sdk.core.response.kwai.a{}
}
