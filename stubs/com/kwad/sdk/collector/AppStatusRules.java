// Stand-in for the ad SDK (not rebuilt): only what bv.java names.
package com.kwad.sdk.collector;
public class AppStatusRules{
 public static class UploadConfig extends com.kwad.sdk.core.response.kwai.a{}
}
