/*
 * Shows one video's name, score, state, tags with year, director, cast and description, taken from
 * the serializable "video" Intent extra. Tapping the close icon or the top area finishes the
 * screen. initView has to run before setShowData, because it replaces the empty default VideoBean
 * with the one that was passed in.
 */
package com.valretro.app.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.valretro.app.R
import com.valretro.app.bean.VideoBean
import com.valretro.app.ui.base.BaseActivity

class VideoIntroduceActivity : BaseActivity() {
    var mVideo: VideoBean = VideoBean()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_introduce)
        initView()
        setShowData()
    }

    private fun initView() {
        findViewById<View>(R.id.top_view).setOnClickListener(MyClick())
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(MyClick())
        // A missing "video" extra makes this cast fail, since the result is cast to a non-null
        // VideoBean.
        mVideo = intent.getSerializableExtra("video") as VideoBean
    }

    private fun setShowData() {
        findViewById<TextView>(R.id.tv_name).text = mVideo.name
        findViewById<TextView>(R.id.tv_score).text = " " + mVideo.score + "分"
        findViewById<TextView>(R.id.tv_play_num).text = "状态：" + mVideo.state
        var state = ""
        // Joins the tags with "/" and then appends "/" and the year. For tags ["A","B"] and year y
        // the text is "A/B/y"; with no tags it is "/y".
        for(item in mVideo.tags) {
            if(state == "") {
                state = item
            }else {
                state = state + "/" + item
            }
        }
        findViewById<TextView>(R.id.tv_state).text = state + "/" + mVideo.year
        findViewById<TextView>(R.id.tv_director).text = "导演：" + mVideo.director
        findViewById<TextView>(R.id.tv_protagonist).text = "主演：" + mVideo.actor
        findViewById<TextView>(R.id.tv_intro).text = mVideo.text
    }

    override fun click(v: View?, arg: Int) {
        when (v!!.id) {
            R.id.iv_close, R.id.top_view -> {
                finish()
            }
            else -> {}
        }
    }

    override fun getStateView(): View? {
        return null
    }
}
