// Stand-in for the ad SDK (not rebuilt): only what bv.java names.
package com.kwad.sdk.emotion.model;
public class EmotionAuthor extends com.kwad.sdk.core.response.kwai.a{}
