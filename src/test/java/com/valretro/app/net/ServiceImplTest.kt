/*
 * Exercises the service returned by RClient.getImpl against the local CMS server that Cms.start
 * launches. Each call gets an Answer callback, and waitUntil runs the main looper until success or
 * fail has fired. The tests check that a listing is parsed into beans, that an error code passes
 * the server's message to fail, that an expired token logs the user out, and that a refused or
 * dropped connection reaches fail. VideoDetailsActivity is the host activity the loading dialog
 * appears on.
 */
package com.valretro.app.net

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.valretro.app.Cms
import com.valretro.app.bean.BaseBean
import com.valretro.app.bean.TypeBean
import com.valretro.app.bean.User
import com.valretro.app.bean.VideoBean
import com.valretro.app.ui.activity.VideoDetailsActivity
import com.valretro.app.utils.QUtils
import com.valretro.app.waitUntil
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URI
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ServiceImplTest {
    private lateinit var activity: Activity

    /**
     * Records whichever callback fires; done turns true on both paths, so a wait also ends on
     * failure.
     */
    class Answer<T> : ResponseCallBack<T>() {
        var bean: T? = null
        var msg: String? = null
        var done = false
        override fun success(resultBean: T?) { bean = resultBean; done = true }
        override fun fail(msg: String?) { this.msg = msg; done = true }
    }

    @Before
    fun setUp() {
        Cms.start()
        // A fresh host activity per test, since RClient.getImpl takes the activity it works for.
        activity = Robolectric.buildActivity(VideoDetailsActivity::class.java).setup().get()
    }

    /**
     * Sends a classify request with no parameters and blocks until it is answered.
     */
    private fun classify(): Answer<BaseBean<TypeBean>> {
        val answer = Answer<BaseBean<TypeBean>>()
        RClient.getImpl(activity).getVodClassify(LinkedHashMap(), answer)
        waitUntil { answer.done }
        return answer
    }

    @Test
    fun listingArrivesDecryptedAndParsed() {
        val answer = Answer<BaseBean<VideoBean>>()
        // Category 1, page 2: the server holds 8 items, and this page has the last two, vids 107
        // and 108.
        RClient.getImpl(activity).getVodData(mutableMapOf<String, Any?>("cid" to 1, "page" to 2), answer)
        // The loading dialog shows at once when the request is made and is hidden again once the
        // answer is delivered.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        waitUntil { answer.done }

        assertNull(answer.msg)
        val page = answer.bean!!
        assertEquals(listOf(107, 108), page.list!!.map { it.vid })
        assertEquals("东方拳王", page.list!![0].name)
        // page, pageJs and total read 2, 2 and 8, so this is the last page.
        assertEquals(listOf(2, 2, 8), listOf(page.page, page.pageJs, page.total))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun otherCodeReachesFailWithTheServersMessage() {
        val answer = Answer<VideoBean>()
        // vid 999 does not exist; the server's own message reaches fail unchanged and no bean is
        // delivered.
        RClient.getImpl(activity).getVodInfo(mapOf("vid" to 999), answer)
        waitUntil { answer.done }
        assertNull(answer.bean)
        assertEquals("视频不存在", answer.msg)
    }

    @Test
    fun expiredTokenLogsTheUserOut() {
        // A logged-in user whose token the server treats as expired, stored both in memory and in
        // the "user" preferences.
        QUtils.user = User().apply { id = 7; token = "expired" }
        val prefs = activity.getSharedPreferences("user", Context.MODE_PRIVATE)
        prefs.edit().putString("token", "expired").commit()
        val messages = mutableListOf<Int>()
        // Collects the what of each message posted to the "main" handler; an expired token must
        // post 1004.
        QUtils.handlers["main"] = Handler(Looper.getMainLooper()) { messages.add(it.what); true }

        val answer = classify()

        assertEquals("登录已过期，请重新登录", answer.msg)
        // Logout empties the in-memory token and removes the stored one.
        assertEquals("", QUtils.user.token)
        assertFalse(prefs.contains("token"))
        waitUntil { messages == listOf(1004) }
    }

    @Test
    fun unreachableServerOrDroppedConnectionReachesFail() {
        // Keeps the server's port, so the app's base address first points at a closed port and
        // later at the socket that drops the connection.
        val port = URI(System.getProperty("cms.api.base")).port
        Cms.stop()
        val dropping = ServerSocket()
        var hangingUp: Thread? = null
        try {
            // Nothing listens on the port, so the connection is refused and fail gets a non-null
            // message.
            val answer = classify()
            assertNull(answer.bean)
            assertNotNull(answer.msg)

            // hangs up inside a chunked body: the client's EOFException has no message
            dropping.bind(InetSocketAddress("127.0.0.1", port))
            // Reads the request once, sends a chunked 200 with one 2-byte chunk "{}" and closes
            // without the final zero chunk, so the client hits end of stream mid-body. Closing the
            // socket in finally makes accept throw, and runCatching ends the loop.
            hangingUp = thread {
                runCatching {
                    while (true) dropping.accept().use {
                        it.getInputStream().read(ByteArray(8192))
                        it.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n2\r\n{}\r\n".toByteArray())
                    }
                }
            }
            // The EOFException has no message, and the test expects fail to receive an empty
            // string for it.
            assertEquals("", classify().msg)
        } finally {
            dropping.close()
            hangingUp?.join()
            // Cms kept its port field after stop, so it starts again on the same port and the base
            // address stays valid.
            Cms.start()
        }
        // After the restart the classify call works again and returns three types.
        assertEquals(3, classify().bean!!.list!!.size)
    }
}
