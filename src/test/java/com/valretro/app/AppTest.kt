/*
 * Starts the app under Robolectric, checks its Application class and version name, then opens
 * VideoIntroduceActivity with a VideoBean extra. It checks how each field is formatted into its
 * TextView and that the close icon finishes the screen.
 */
package com.valretro.app

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.valretro.app.bean.VideoBean
import com.valretro.app.ui.activity.VideoIntroduceActivity
import com.valretro.app.utils.QUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun appStartsAndIntroScreenShowsTheVideo() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertEquals("1.1.8", QUtils.verName)

        // The bean travels as the "video" extra, so VideoBean has to be storable in an Intent.
        val video = VideoBean().apply {
            name = "暗夜追击"; score = "8.5"; state = "完结"; tags = mutableListOf("动作", "犯罪"); year = "2023"
            director = "张导"; actor = "李一,王二"; text = "一名警探深夜追捕逃犯。"
        }
        val activity = Robolectric.buildActivity(VideoIntroduceActivity::class.java,
            Intent(app, VideoIntroduceActivity::class.java).putExtra("video", video)).setup().get()
        // Reads the shown text of a view by id in the opened activity.
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        assertEquals("暗夜追击", text(R.id.tv_name))
        // The score gets a leading space and the 分 suffix: "8.5" becomes " 8.5分".
        assertEquals(" 8.5分", text(R.id.tv_score))
        // The state goes into tv_play_num with the 状态 label, and the tags are joined with "/" and
        // followed by the year, so ["动作","犯罪"] and "2023" give "动作/犯罪/2023".
        assertEquals("状态：完结", text(R.id.tv_play_num))
        assertEquals("动作/犯罪/2023", text(R.id.tv_state))
        assertEquals("导演：张导", text(R.id.tv_director))
        assertEquals("主演：李一,王二", text(R.id.tv_protagonist))
        assertEquals("一名警探深夜追捕逃犯。", text(R.id.tv_intro))

        // A tap on the close icon must finish the activity.
        activity.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(activity.isFinishing)
    }
}
