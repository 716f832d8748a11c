// Stand-in for the ad SDK (not rebuilt): only what bv.java names.
package com.kwad.sdk.core.config.item;
public class AvatarGuiderConfigItem{
 public static class AvatarGuiderConfig extends com.kwad.sdk.core.response.kwai.a{}
}
