// Stand-in for the ad SDK (not rebuilt): only what bv.java names.
package com.kwad.sdk.core.response.model;
import com.kwad.sdk.core.response.kwai.a;
public class PhotoInfo extends a{
 public static class VideoInfo extends a{}
 public static class WallpaperInfo extends a{}
 public static class BaseInfo extends a{}
 public static class TubeEpisode extends a{}
 public static class CoverInfo extends a{}
 public static class AuthorInfo extends a{}
}
