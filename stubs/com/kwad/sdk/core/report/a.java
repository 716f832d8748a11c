// Stand-in for the ad SDK (not rebuilt): only what bv.java names.
package com.kwad.sdk.core.report;
public class a{
 public static class a_2 extends com.kwad.sdk.core.response.kwai.a{}
}
