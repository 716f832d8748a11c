/*
 * Shows a video's chapters in a five-column grid and queues M3u8 downloads for them. getParameter
 * fills the list from the launching Intent and restores each chapter's download_state from
 * SqlDataUtils. A tap on a chapter, or the all button, marks chapters as 1 and registers a
 * per-chapter OnDownLoadTaskCallBack with M3u8DownLoadManager. It then sends the URL to
 * M3u8DownLoadService through startDownLoad. The callbacks write segment counts and saved file
 * paths back through SqlDataUtils and forward counts to the handler registered as
 * download_details, while setShowHint rereads the download count for mSourceId after changes.
 */
package com.valretro.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.download.manager.M3u8DownLoadManager
import com.download.manager.M3u8DownLoadService
import com.download.manager.interfaces.OnDownLoadTaskCallBack
import com.valretro.app.R
import com.valretro.app.bean.VideoChapterBean
import com.valretro.app.bean.VideoLoadBean
import com.valretro.app.inf.OnRecyclerViewClickListener
import com.valretro.app.ui.adapter.VideoDetailsDownloadAdapter
import com.valretro.app.ui.base.BaseActivity
import com.valretro.app.ui.fragment.DownloadActivity
import com.valretro.app.utils.Logger
import com.valretro.app.utils.QUtils
import com.valretro.app.utils.SqlDataUtils
import com.valretro.app.utils.ToastUtils

class VideoDownloadActivity : BaseActivity() {
    var mAdapter: VideoDetailsDownloadAdapter? = null
    var mListData: MutableList<VideoChapterBean> = mutableListOf()
    /**
     * Gates downloading: 0 shows the VIP-only message and 1 lets chapters be queued; with any
     * other value a chapter tap does nothing.
     */
    var mDown: Int = 0
    var mVideoPic: String = ""
    /**
     * Stored as zid on every row this screen saves, and it is the key setShowHint counts downloads
     * by.
     */
    var mSourceId: Int = 0
    var mVideoName: String = ""
    // 下载服务
    var serviceIntent: Intent? = null

    var TAG = "VideoDownloadActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_download)
        // initView has to run first because getParameter dereferences mAdapter with !!, and
        // initView is what creates it.
        initView()
        getParameter()
    }

    private fun getParameter() {
        // The extra has to be a serializable list of VideoChapterBean; if it is missing, the cast
        // to a non-null list fails.
        mListData.addAll(intent.getSerializableExtra("chapterBean") as MutableList<VideoChapterBean>)
        val index: Int = intent.getIntExtra("index", 0)
        // If this extra is missing, toString turns the null into the text "null", not an empty
        // string.
        mVideoPic = intent.getStringExtra("videoPic").toString()
        mSourceId = intent.getIntExtra("sourceId", 0)
        mVideoName = intent.getStringExtra("videoName").toString()
        mDown = intent.getIntExtra("down", 0)
        mAdapter!!.setMIndex(index)
        if (mListData.size > 0) {
            mAdapter!!.notifyDataSetChanged()
        }
        // Looks up each chapter's state in the database by its full playurl, so chapters queued on
        // an earlier visit show as 1; each row is notified on its own.
        for(i in 0 until mListData.size) {
            mListData[i].download_state = SqlDataUtils.selectDownloadState(mListData[i].playurl)
            mAdapter!!.notifyItemChanged(i)
        }
        setShowHint()
    }

    private fun initView() {
        findViewById<View>(R.id.top_view).setOnClickListener(MyClick())
        findViewById<ImageView>(R.id.tv_close).setOnClickListener(MyClick())
        findViewById<TextView>(R.id.tv_all).setOnClickListener(MyClick())
        findViewById<TextView>(R.id.tv_show_load).setOnClickListener(MyClick())
        val mLayoutManager = GridLayoutManager(mActivity, 5)
        mLayoutManager.orientation = GridLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = mLayoutManager
        mAdapter = VideoDetailsDownloadAdapter(mActivity, mListData, itemOnClick)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = mAdapter
        QUtils.setTopMargin(findViewById<RecyclerView>(R.id.recyclerview))
    }

    var itemOnClick: OnRecyclerViewClickListener = object :OnRecyclerViewClickListener {
        override fun click(position: Int) {
            // The branches are checked in this order, so the VIP message wins even for a chapter
            // that is already queued.
            if (0 == mDown) {
                ToastUtils.showMessage(mActivity,"VIP才能下载")
            } else if (1 == mListData[position].download_state) {
                ToastUtils.showMessage(mActivity,"已在缓存列表")
            } else if (0 == mListData[position].download_state &&  mDown == 1) {
                ToastUtils.showMessage(mActivity,"添加到下载中")
                mListData[position].download_state = 1
                mAdapter!!.notifyItemChanged(position)
                val url = mListData[position].playurl
                // The callback is registered for this url before the service is asked to start it.
                M3u8DownLoadManager.getInstance().setDownLoadTaskCallBack(url,onChildTaskCallBackInfo(mListData[position]))
                startDownLoad(url)
                // 稍后刷新下载数量提示
                findViewById<TextView>(R.id.tv_show_load).postDelayed({ setShowHint() },2000)
            }
        }
    }

    override fun click(v: View?, arg: Int) {
        when(v!!.id) {
            R.id.top_view, R.id.tv_close -> finish()
            R.id.tv_all -> {
                // Each chapter's URL is registered and sent to the service whatever its state. The
                // inner pass then records every chapter still at 0 as a row and sets it to 1, so
                // only the first outer pass finds anything to add.
                for(bean in mListData) {
                    val url = bean.playurl
                    M3u8DownLoadManager.getInstance().setDownLoadTaskCallBack(url,onChildTaskCallBackInfo(bean))
                    startDownLoad(url)
                    for (i in 0 until mListData.size) {
                        if(0 ==mListData[i].download_state && mDown==1) {
                            val fileBean = VideoLoadBean()
                            fileBean.vodName = mVideoName + "  " + mListData[i].name
                            fileBean.vodPic = mVideoPic
                            fileBean.vodNetworkUrl = QUtils.cutOutStringByRule(mListData[i].playurl, "?")
                            // vodUrl stays empty here; onM3u8SaveFile later inserts a row carrying
                            // the saved file name.
                            fileBean.vodUrl = ""
                            fileBean.zid = mSourceId
                            fileBean.jid = mListData[i].id
                            SqlDataUtils.addLoadVideo(fileBean)
                            mListData[i].download_state = 1
                            mAdapter!!.notifyItemChanged(i)
                        }
                    }
                    setShowHint()
                }
            }
            R.id.tv_show_load -> {
                // Message 3008 goes to the video_details handler only if one is registered, but
                // the download list opens either way, with index 1.
                if (QUtils.handlers.get("video_details") != null) {
                    QUtils.handlers["video_details"]!!.sendEmptyMessage(3008)
                }
                val loadIntent = Intent(mActivity, DownloadActivity::class.java)
                loadIntent.putExtra("index", 1)
                startActivity(loadIntent)
            }
        }
    }

    override fun getStateView(): View? {
        return null
    }

    fun setShowHint() {
        var num = SqlDataUtils.selectDownloadNum(mSourceId)
        val show: SpannableString = SpannableString("查看下载列表  (" + num + ")")
        // The first six characters are the label, so both spans start at the two spaces and run to
        // the end. For num 3 the text "查看下载列表  (3)" has length 11, and the spans cover 6 to 11 at
        // 34 px.
        show.setSpan(ForegroundColorSpan(getColor(R.color.color_f7b)), 6, show.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        show.setSpan(AbsoluteSizeSpan(34), 6, show.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_show_load).setText(show)
    }

    /**
     * 开始下载
     */
    fun startDownLoad(url: String) {
        // The Intent is built lazily on the first call; each later call reuses it and only
        // replaces the URL extra.
        if (null == serviceIntent) {
            serviceIntent = Intent(mActivity, M3u8DownLoadService::class.java)
        }
        serviceIntent?.let {
            it.putExtra(M3u8DownLoadService.URL_VALE, url)
            startService(serviceIntent)
        }
    }

    /**
     * 下载回调
     */
    fun onChildTaskCallBackInfo(chapter: VideoChapterBean): OnDownLoadTaskCallBack {
        // Most events act only when key, or initialUrl for finish and error, equals this chapter's
        // playurl. onLoadTsProgress, onLoadTsDuration and the else branch of onM3u8SaveFile act on
        // whatever URL the manager reports to this callback.
        return object : OnDownLoadTaskCallBack {
            override fun onStartLoad(initialUrl: String, key: String) {
                Logger.i(TAG, "onStartLoad " + initialUrl + "   ---   " + key)
            }

            override fun onPauseDownLoad(initialUrl: String, key: String) {
            }

            override fun onDuration(initialUrl: String, key: String, duration: Double) {
                if (chapter.playurl == key) {
                    Logger.i(TAG, "onDuration " + duration)
                }
            }

            override fun onLoadProgress(
                initialUrl: String,
                key: String,
                progress: Double,
                duration: Double
            ) {
                if (chapter.playurl == key) {
                    Logger.i(TAG, "onLoadProgress " + progress)
                }
            }

            override fun onLoadTsProgress(
                initialUrl: String,
                key: String,
                progress: Int,
                duration: Double
            ) {
                Logger.i(TAG, "onLoadTsProgress " + progress);
                // 根据下载地址更新已下载数量
                try {
                    // The row is found by the playurl passed through cutOutStringByRule with "?",
                    // which is the same form saved as vodNetworkUrl. The returned count is sent as
                    // message 3001, together with the full playurl.
                    val number: Int = SqlDataUtils.updateLoadNumber(QUtils.cutOutStringByRule(chapter.playurl, "?"))
                    if (QUtils.handlers.get("download_details") != null) {
                        val fileBean: VideoLoadBean = VideoLoadBean()
                        val bundle = Bundle()
                        fileBean.vodNetworkUrl = chapter.playurl
                        fileBean.loadNumber = number
                        bundle.putSerializable(
                            "video",
                            fileBean
                        )
                        val arg: Message = Message.obtain()
                        arg.what = 3001
                        arg.data = bundle
                        QUtils.handlers["download_details"]!!.sendMessage(arg)
                    }
                } catch (e: Exception) {
                    Logger.i(TAG, "更新数据异常")
                }
            }

            override fun onLoadTsDuration(initialUrl: String, key: String, duration: Int) {
                Logger.i(TAG, " onLoadTsDuration " + duration)
                // A segment count of zero or less is treated as a failed download: a toast is
                // shown and nothing is written.
                if(duration > 0) {
                    SqlDataUtils.updateFileNUmber(QUtils.cutOutStringByRule(chapter.playurl, "?"),duration)
                }else {
                    ToastUtils.showMessage(mActivity,"下载失败")
                }
            }

            override fun onCanPlayProgress(
                initialUrl: String,
                key: String,
                progress: Double
            ) {
                Logger.i(TAG, "onCanPlayProgress " + progress)
            }

            override fun onM3u8SaveFile(
                initialUrl: String,
                key: String,
                fileName: String,
                isInitial: Boolean
            ) {
                Logger.i(TAG, "onM3u8SaveFile " + fileName);
                // When key is this chapter's playurl, a new row is inserted with the saved file as
                // vodUrl. Otherwise only the path of the row matched by the full playurl is
                // updated.
                if (chapter.playurl == key) {
                    val fileBean = VideoLoadBean()
                    fileBean.vodName = mVideoName + "  " + chapter.name
                    fileBean.vodPic = mVideoPic
                    fileBean.vodNetworkUrl = QUtils.cutOutStringByRule(key, "?")
                    fileBean.vodUrl = fileName
                    fileBean.zid = mSourceId
                    fileBean.jid = chapter.id
                    SqlDataUtils.addLoadVideo(fileBean)
                } else {
                    // 更新本地文件路径
                    SqlDataUtils.updateLoadPath(chapter.playurl, fileName)
                }
            }

            override fun onTSSaveFile(initialUrl: String, key: String, fileName: String) {
                if (chapter.playurl == key) {
                    Logger.i(TAG, "onTSSaveFile " + fileName);
                }
            }

            override fun onDownLoadFinish(initialUrl: String, key: String, success: Boolean) {
                // Finish and error match on initialUrl rather than key, and both only log.
                if (chapter.playurl == initialUrl) {
                    Logger.i(TAG, "onDownLoadFinish " + success);
                }
            }

            override fun onDownLoadError(initialUrl: String, key: String, success: Boolean) {
                if (chapter.playurl == initialUrl) {
                    Logger.i(TAG, "onDownLoadError " + success);
                }
            }
        }
    }
}
