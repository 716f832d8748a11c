// Stand-in for the ad SDK (not rebuilt): only what bv.java names.
package com.kwad.sdk.core.download;
public class DownloadParams extends com.kwad.sdk.core.response.kwai.a{}
