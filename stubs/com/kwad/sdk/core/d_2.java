// Stand-in for the ad SDK (not rebuilt): only what bv.java names.
package com.kwad.sdk.core;
public interface d_2{}
