/*
 * Tests VideoDownloadActivity's episode list. A tapped episode is marked, M3u8DownLoadService is
 * started, and the manager downloads the playlist, key and segments from a FileServer into a temp
 * folder and writes a row to the download database. The tests also check that nothing starts
 * without the download right or for an already recorded url. The shared manager singleton is
 * cleared and pointed at this test's folder before each test.
 */
package com.valretro.app.ui

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.download.manager.M3u8DownLoadManager
import com.download.manager.M3u8DownLoadService
import com.valretro.app.FileServer
import com.valretro.app.R
import com.valretro.app.bean.VideoChapterBean
import com.valretro.app.bean.VideoLoadBean
import com.valretro.app.ui.activity.VideoDownloadActivity
import com.valretro.app.ui.fragment.DownloadActivity
import com.valretro.app.utils.SqlDataUtils
import com.valretro.app.waitUntil
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VideoDownloadActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = FileServer()
    private val saveDir = Files.createTempDirectory("videoCache").toFile()
    /**
     * Three segments of 3000, 3001 and 3002 bytes; byte j of segment i is j*7+i, so no two files
     * are alike.
     */
    private val segments = (0..2).map { i -> ByteArray(3000 + i) { (it * 7 + i).toByte() } }

    @Before
    fun setUp() {
        M3u8DownLoadManager.getInstance().clearTaskMap()
        M3u8DownLoadManager.getInstance().SAVE_DIRS = saveDir.path
        // The playlist mixes a relative key URI, a segment with a query string, a relative segment
        // and an absolute one. FileServer matches only the path, so "seg0.ts?t=1" is served from
        // /v/ep1/seg0.ts.
        server.files["/v/ep1/index.m3u8"] = ("#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-KEY:METHOD=AES-128,URI=\"key.key\"\n" +
            "#EXTINF:4.0,\nseg0.ts?t=1\n#EXTINF:4.0,\nseg1.ts\n#EXTINF:2.0,\n${server.url("/v/ep1/seg2.ts")}\n#EXT-X-ENDLIST\n").toByteArray()
        server.files["/v/ep1/key.key"] = "0123456789abcdef".toByteArray()
        segments.forEachIndexed { i, bytes -> server.files["/v/ep1/seg$i.ts"] = bytes }
    }

    @After
    fun tearDown() {
        server.stop()
        saveDir.deleteRecursively()
    }

    /**
     * An episode named 第N集 whose play url points at the file server.
     */
    private fun episode(id: Int, path: String) = VideoChapterBean().apply { this.id = id; name = "第${id}集"; playurl = server.url(path) }

    /**
     * Opens the screen with two episodes: the first url has a ?sign=abc query, the second is never
     * served. down is the download-right flag.
     */
    private fun start(down: Int): VideoDownloadActivity {
        val intent = Intent(app, VideoDownloadActivity::class.java)
            .putExtra("chapterBean", arrayListOf(episode(1, "/v/ep1/index.m3u8?sign=abc"), episode(2, "/v/ep2/index.m3u8")))
            .putExtra("index", 0).putExtra("videoPic", "pic").putExtra("sourceId", 9)
            .putExtra("videoName", "暗夜追击").putExtra("down", down)
        return Robolectric.buildActivity(VideoDownloadActivity::class.java, intent).setup().get()
    }

    private fun tapEpisode(activity: VideoDownloadActivity, position: Int) {
        val rv = activity.findViewById<RecyclerView>(R.id.recyclerview)
        rv.measure(0, 0)
        rv.layout(0, 0, 320, 400)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun hint(activity: VideoDownloadActivity) = activity.findViewById<TextView>(R.id.tv_show_load).text.toString()

    /**
     * Reads the row stored for a url in download.db as name, path, zid, jid, load_number and
     * file_number, or null if there is none.
     */
    private fun record(url: String): List<Any>? {
        val db = SQLiteDatabase.openDatabase(app.getDatabasePath("download.db").path, null, SQLiteDatabase.OPEN_READONLY)
        db.rawQuery("SELECT name, path, zid, jid, load_number, file_number FROM download WHERE url = ?", arrayOf(url)).use {
            return if (it.moveToFirst()) listOf(it.getString(0), it.getString(1), it.getInt(2), it.getInt(3), it.getInt(4), it.getInt(5)) else null
        }.also { db.close() }
    }

    @Test
    fun tappedEpisodeIsSavedRecordedAndCounted() {
        val activity = start(down = 1)
        // The count hint starts at zero.
        assertEquals("查看下载列表  (0)", hint(activity))

        tapEpisode(activity, 0)
        // Tapping marks the episode with download_state 1 and shows the added toast.
        assertEquals("添加到下载中", ShadowToast.getTextOfLatestToast())
        assertEquals(1, activity.mListData[0].download_state)
        val service = shadowOf(app).nextStartedService
        assertEquals(M3u8DownLoadService::class.java.name, service.component!!.className)
        // Robolectric does not run a started service by itself, so it is built from the captured
        // intent and given one start command.
        Robolectric.buildService(M3u8DownLoadService::class.java, service).create().startCommand(0, 1)

        // The url of the recorded row has no ?sign query.
        val url = server.url("/v/ep1/index.m3u8")
        // Waits until the manager no longer holds info for the signed play url.
        waitUntil { M3u8DownLoadManager.getInstance().getLoadUrlInfo(activity.mListData[0].playurl) == null }
        val row = record(url)!!
        // The path is dropped from the row before comparing: the name is the title and episode
        // joined by two spaces, zid is sourceId 9, jid is episode 1, and both counts are 3, one
        // per segment.
        assertEquals(listOf("暗夜追击  第1集", 9, 1, 3, 3), row - row[1])
        val folder = File(row[1] as String).parentFile
        assertTrue(folder.path.startsWith(saveDir.path))
        // Segments are saved by file name without their query, next to the key, under the test's
        // folder.
        segments.forEachIndexed { i, bytes -> assertArrayEquals(bytes, File(folder, "seg$i.ts").readBytes()) }
        assertEquals("0123456789abcdef", File(folder, "key.key").readText())

        // Moves the main looper's clock forward two seconds, after which the hint shows one item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("查看下载列表  (1)", hint(activity))

        activity.findViewById<TextView>(R.id.tv_show_load).performClick()
        val list = shadowOf(activity).nextStartedActivity
        assertEquals(DownloadActivity::class.java.name, list.component!!.className)
        // The list screen is opened with index 1.
        assertEquals(1, list.getIntExtra("index", 0))
    }

    @Test
    fun withoutDownRightOrWhenAlreadyListedNothingStarts() {
        // With down 0 the tap only shows the VIP toast and no service is started.
        val vip = start(down = 0)
        tapEpisode(vip, 0)
        assertEquals("VIP才能下载", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedService)

        // A row already stored for the unsigned url makes episode 1 show as listed, the count read
        // 1, and a tap give the already-listed toast without starting a service.
        SqlDataUtils.addLoadVideo(VideoLoadBean().apply { vodNetworkUrl = server.url("/v/ep1/index.m3u8"); zid = 9 })
        val listed = start(down = 1)
        assertEquals(1, listed.mListData[0].download_state)
        assertEquals("查看下载列表  (1)", hint(listed))
        tapEpisode(listed, 0)
        assertEquals("已在缓存列表", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedService)
    }
}
