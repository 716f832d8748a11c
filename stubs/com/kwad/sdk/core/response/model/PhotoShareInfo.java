// Stand-in for the ad SDK (not rebuilt): only what bv.java names.
package com.kwad.sdk.core.response.model;
public class PhotoShareInfo{
 public static class ShareUrlInfo extends com.kwad.sdk.core.response.kwai.a{}
}
