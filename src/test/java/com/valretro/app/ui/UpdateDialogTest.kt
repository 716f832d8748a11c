/*
 * Tests UpdateDialog on a VideoDetailsActivity host, with a FileServer for the download and a main
 * handler that records every message what posted through QUtils.handlers. A forced update hides
 * the cancel icon and stays open after a tap on its blank area. Submit first rejects an empty
 * address, hands /update to a browser chooser and downloads /app.apk to QUtils.getApkPath, posting
 * 1012 when it is done. A failed download posts 1013 for a forced update and closes the dialog for
 * an optional one.
 */
package com.valretro.app.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.valretro.app.FileServer
import com.valretro.app.R
import com.valretro.app.bean.UpdateBean
import com.valretro.app.ui.activity.VideoDetailsActivity
import com.valretro.app.ui.view.QRocketProgressBar
import com.valretro.app.ui.view.UpdateDialog
import com.valretro.app.utils.QUtils
import com.valretro.app.waitUntil
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UpdateDialogTest {
    private val server = FileServer()
    /**
     * Built as a field, so each test method gets its own activity.
     */
    private val activity = Robolectric.buildActivity(VideoDetailsActivity::class.java).setup().get()
    private val messages = mutableListOf<Int>()

    @Before
    fun setUp() {
        // Replaces the "main" handler so that every message what the dialog posts is recorded on
        // the main looper.
        QUtils.handlers["main"] = Handler(Looper.getMainLooper()) { messages.add(it.what); true }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * force 2 is used as the forced case and force 1 as the optional one; ver shows with a V
     * prefix, "1.2.0" as "V1.2.0".
     */
    private fun bean(force: Int) = UpdateBean().apply { ver = "1.2.0"; text = "修复已知问题"; this.force = force }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun submitChecksTheAddressThenDownloadsTheApk() {
        val bean = bean(force = 2)
        val dialog = UpdateDialog(activity, bean, null)
        val view = dialog.contentView
        view.performClick() // a forced update stays when the blank area is tapped
        assertTrue(dialog.isShowing)
        assertEquals("发现新版本 V1.2.0", view.text(R.id.dialogUpdate_tv_versionName))
        assertEquals("修复已知问题", view.text(R.id.dialogUpdate_tv_content))
        assertEquals(View.GONE, view.findViewById<View>(R.id.dialogUpdate_iv_cancel).visibility)
        val submit = view.findViewById<View>(R.id.dialogUpdate_bt_submit)

        submit.performClick()
        // downurl is still unset, so the click only shows the empty-address toast.
        assertEquals("下载地址为空", ShadowToast.getTextOfLatestToast())

        bean.downurl = server.url("/update")
        val browse = Intent(Intent.ACTION_VIEW, Uri.parse(bean.downurl))
        // Registers a browser for the view intent, since Robolectric's package manager has no
        // activity that can open it.
        shadowOf(activity.packageManager).addResolveInfoForIntent(browse, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        submit.performClick()
        // The chooser carries the view intent with the address in its EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(bean.downurl, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.dataString)

        // 50,000 bytes with a repeating mod-251 pattern, so truncated or reordered data fails the
        // byte comparison.
        val apk = ByteArray(50_000) { (it % 251).toByte() }
        server.files["/app.apk"] = apk
        bean.downurl = server.url("/app.apk")
        submit.performClick()
        // The progress layout shows as soon as the click starts the download.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.dialogUpdate_layout_second).visibility)
        waitUntil { messages.contains(1012) }
        // The saved file must match the served bytes exactly, and the progress bar ends at 100.
        assertArrayEquals(apk, File(QUtils.getApkPath(activity)).readBytes())
        assertEquals(100, view.findViewById<QRocketProgressBar>(R.id.dialogUpdate_pb).current)
    }

    @Test
    fun failedDownloadTellsMainWhenForcedElseCloses() {
        val forced = bean(force = 2).apply { downurl = server.url("/app.apk") } // not served: 404
        UpdateDialog(activity, forced, null).contentView.findViewById<View>(R.id.dialogUpdate_bt_submit).performClick()
        waitUntil { messages == listOf(1013) }

        // Stopping the server makes the second attempt fail because the connection is refused, not
        // because of a 404.
        server.stop()
        val optional = UpdateDialog(activity, bean(force = 1).apply { downurl = forced.downurl }, null)
        optional.contentView.findViewById<View>(R.id.dialogUpdate_bt_submit).performClick()
        waitUntil { !optional.isShowing }
    }
}
