// Stand-in for the ad SDK (not rebuilt): only what bv.java names.
package com.kwad.sdk.core.response.model;
import com.kwad.sdk.core.response.kwai.a;
public class NewsInfo extends a{
 public static class ImageInfo extends a{}
}
