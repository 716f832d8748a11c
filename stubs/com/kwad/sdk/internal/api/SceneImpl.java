// Stand-in for the ad SDK (not rebuilt): only what bv.java names.
package com.kwad.sdk.internal.api;
public class SceneImpl extends com.kwad.sdk.core.response.kwai.a{}
