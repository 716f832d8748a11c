/*
 * Robolectric tests that pin down QUtils results against a VideoDetailsActivity, which JUnit
 * builds anew for each test. One test serves a two-image page from a local FileServer and checks
 * which image is fetched. The rest call the text, star, margin and file helpers and compare their
 * outputs with fixed values.
 */
package com.valretro.app.utils

import android.graphics.Rect
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valretro.app.FileServer
import com.valretro.app.R
import com.valretro.app.ui.activity.VideoDetailsActivity
import com.valretro.app.waitUntil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QUtilsTest {
    private val activity = Robolectric.buildActivity(VideoDetailsActivity::class.java).setup().get()

    /**
     * Adds the view to the activity's content at 100 by 100, so the loader gets an attached view
     * with a size.
     */
    private fun attachedImage() = ImageView(activity).also { activity.addContentView(it, android.view.ViewGroup.LayoutParams(100, 100)) }

    @Test
    fun htmlPageLoadsTheFirstImageItHolds() {
        val server = FileServer()
        try {
            server.files["/chapter/1.html"] = "<html><p>第一话</p><img class=\"pic\" src=\"${server.url("/img/1.png")}\"><img src=\"${server.url("/img/2.png")}\"></html>".toByteArray()
            server.files["/img/1.png"] = ByteArray(0)
            QUtils.loadComicImage(attachedImage(), server.url("/chapter/1.html"))
            // The first wait sees a hit on /img/1.png. The check below then finds no hit on
            // /img/2.png, showing that only the first img tag is loaded.
            waitUntil { server.hits["/img/1.png"] != null }
            assertEquals(null, server.hits["/img/2.png"])
        } finally {
            server.stop()
        }
    }

    @Test
    fun textRules() {
        assertEquals("00:00", QUtils.stringForTime(0))
        assertEquals("01:05", QUtils.stringForTime(65))
        // 3725 s is 62 min 5 s, yet 02:05 is expected, so hours are dropped.
        assertEquals("02:05", QUtils.stringForTime(3725))

        // With a limit of 4, five characters become the first three plus "...", while exactly four
        // stay whole.
        assertEquals("一二三...", QUtils.subString("一二三四五", 4))
        assertEquals("一二三四", QUtils.subString("一二三四", 4))

        // The cut is at the first "?". With no "?" the string stays whole, and a leading "?"
        // leaves it empty.
        assertEquals("http://h/a.m3u8", QUtils.cutOutStringByRule("http://h/a.m3u8?t=1?u=2", "?"))
        assertEquals("http://h/a.m3u8", QUtils.cutOutStringByRule("http://h/a.m3u8", "?"))
        assertEquals("", QUtils.cutOutStringByRule("?t=1", "?"))

        val score = TextView(activity)
        QUtils.setScoreSize(score, "8.5")
        val text = score.text as android.text.Spanned
        assertEquals("8.5分", text.toString())
        val span = text.getSpans(0, text.length, AbsoluteSizeSpan::class.java).single()
        // The single size span starts at offset 3, which is the appended 分 after 8.5.
        assertEquals(3, text.getSpanStart(span))
    }

    @Test
    fun starsAndMarginsAndFiles() {
        val stars = MutableList(5) { ImageView(activity) }
        fun shown() = stars.map { shadowOf(it.background).createdFromResId }
        QUtils.setStar(activity, stars, "7.0")
        // A score of 7.0 gives three whole stars, one half star and one empty star, which is 3.5
        // of five. A non-number gives five empty stars.
        assertEquals(listOf(R.mipmap.whole_star, R.mipmap.whole_star, R.mipmap.whole_star, R.mipmap.half_star, R.mipmap.star_no_click), shown())
        QUtils.setStar(activity, stars, "暂无")
        assertEquals(List(5) { R.mipmap.star_no_click }, shown())

        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        QUtils.setTopMargin(list)
        QUtils.setBottomMargin(list, 20f)
        // The two margin calls leave one decoration, whose offsets are a 15 dp top and zero on the
        // other sides.
        assertEquals(1, list.itemDecorationCount)
        val offsets = Rect()
        list.getItemDecorationAt(0).getItemOffsets(offsets, View(activity), list, RecyclerView.State())
        assertEquals(Rect(0, QUtils.dip2px(activity, 15f), 0, 0), offsets)

        assertTrue(QUtils.getApkPath(activity).endsWith("/install.apk"))
        val files = List(20) { QUtils.getRandomFile() }
        // Twenty calls must give twenty distinct names. createNewFile returning true means the
        // first file did not exist yet.
        assertEquals(20, files.map { it.name }.toSet().size)
        assertTrue(files[0].createNewFile())
        File(activity.cacheDir, "img/1.png").apply { parentFile!!.mkdirs(); writeText("x") }
        QUtils.clearAllCache(activity)
        // The nested img folder itself must be gone, not just its file.
        assertFalse(File(activity.cacheDir, "img").exists())
    }
}
