// Stand-in for the ad SDK (not rebuilt): only what bv.java names.
package com.kwad.sdk.core.config.item;
public class InstallActivateReminderConfigItem{
 public static class InstallActivateReminderConfig extends com.kwad.sdk.core.response.kwai.a{}
}
