// Stand-in for the ad SDK (not rebuilt): only what bv.java names.
package com.kwad.sdk.home.download;
public class HomeApkBannerData extends com.kwad.sdk.core.response.kwai.a{}
