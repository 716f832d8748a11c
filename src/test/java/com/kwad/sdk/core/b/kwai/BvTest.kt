/*
 * Checks the map bv.a: AdInfo.AdPreloadInfo's class gives an instance of k,
 * PhotoInfo.TubeEpisode's gives dm, and the map holds exactly 128 entries.
 */
package com.kwad.sdk.core.b.kwai

import com.kwad.sdk.core.response.model.AdInfo
import com.kwad.sdk.core.response.model.PhotoInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BvTest {
    @Test
    fun registryGivesTheHandlerOfEachModelClass() {
        assertTrue(bv.a[AdInfo.AdPreloadInfo::class.java] is k)
        assertTrue(bv.a[PhotoInfo.TubeEpisode::class.java] is dm)
        assertEquals(128, bv.a.size)
    }
}
