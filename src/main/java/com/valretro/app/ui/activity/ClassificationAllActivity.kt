/*
 * Shows a filterable grid of videos. It loads the module tabs, then the filter groups (type,
 * language, area, letter, year, sort), then pages of video results. screenPar is the shared
 * request map: it arrives through the intent, filter keys and "page" are written into it, and it
 * is sent unchanged to getVodData. Paging state lives in page and pagejs, which server replies set
 * and onLoadMore moves forward. The RecyclerView sits inside a NestedScrollView, so reaching the
 * bottom of the outer scroll view is what triggers the next page.
 */
package com.valretro.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valretro.app.R
import com.valretro.app.bean.BaseBean
import com.valretro.app.bean.ClassifyTypeBean
import com.valretro.app.bean.TypeBean
import com.valretro.app.bean.VideoBean
import com.valretro.app.inf.OnRecyclerViewClickListener
import com.valretro.app.net.RClient
import com.valretro.app.net.ResponseCallBack
import com.valretro.app.ui.adapter.HomeModuleItemAdapter
import com.valretro.app.ui.base.BaseActivity
import com.valretro.app.ui.view.screcyclerview.SCRecyclerView
import com.valretro.app.utils.Logger
import com.valretro.app.utils.QUtils
import com.valretro.app.utils.ToastUtils
import com.valretro.app.utils.ViewUtils

class ClassificationAllActivity : BaseActivity() {

    /**
     * Adapter bound to mListData; every change to that list is followed by notifyDataSetChanged.
     */
    var mAdapter: HomeModuleItemAdapter? = null
    /**
     * Index of the module tab checked when the module group is filled, taken from the intent's
     * "index" extra (default 0).
     */
    var mModuleIndex = 0
    /**
     * Current page number, written into screenPar as "page". It starts at 0, so the first
     * onLoadMore asks for page 1, and a failed request rolls it back.
     */
    var page = 0
    /**
     * Total page count from the last server reply; 0 means not yet known, and paging is then not
     * stopped.
     */
    var pagejs = 0
    internal var pull_state = false //是否为下拉刷新状态
    var total = 0
    internal var TAG: String = "ClassificationAllActivity"

    var mModuleType: List<TypeBean> = ArrayList() //模块分类名
    var mClassifyType = ClassifyTypeBean() //分类类型

    /**
     * Filter parameters sent with every video request; keys such as "cid", "lang", "area", "zm",
     * "year", "sort" and "page" are added or removed here.
     */
    internal var screenPar: MutableMap<String, Any?> = mutableMapOf()

    /**
     * Backing list for the grid. Pages are appended to it and it is only cleared on refresh.
     */
    var mListData: MutableList<VideoBean> = ArrayList()
    var oneLoad = true
    /**
     * Makes sure the first filter load also starts the first video request, and later filter loads
     * do not.
     */
    var oneLoadData = true

    /**
     * Tells the base activity which view is the status-bar placeholder.
     */
    override fun getStateView(): View {
        return findViewById(R.id.top_view_state)
    }

    /**
     * Order matters: views and listeners must exist before getModuleType's reply fills rg_module.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_classification_all)
        initView()
        initRecycleView()
        getModuleType()

    }


    private fun initView() {
        if (intent != null) {
            // The caller must pass the filter map under "toMap"; it becomes the starting request
            // parameters, including "cid".
            screenPar = intent.getSerializableExtra("toMap") as MutableMap<String, Any?>
            mModuleIndex = intent.getIntExtra("index", 0)
        }

        val topTitle = findViewById<TextView>(R.id.top_title)
        topTitle.setText("全部影片")
        findViewById<TextView>(R.id.top_back).setOnClickListener(MyClick())
        val imageView = findViewById<ImageView>(R.id.top_right1)
        imageView.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.top_right1).setImageDrawable(getDrawable(R.mipmap.icon_seek_black))
        findViewById<ImageView>(R.id.top_right1).setOnClickListener(MyClick())

        // Reacts to module tab changes; the group's buttons are only added later, when
        // getModuleType succeeds.
        findViewById<RadioGroup>(R.id.rg_module).setOnCheckedChangeListener(ClassificationAllActivityInitViewClosure(this))

    }

    /**
     * Attaches a listener that links one filter group to the request key given in parame, with its
     * HorizontalScrollView passed along.
     */
    private fun setRgChecked(rg: RadioGroup, scroll: HorizontalScrollView, parame: String) {
        rg.setOnCheckedChangeListener(ClassificationAllActivitySetRgCheckedClosure(this, parame, rg, scroll))
    }

    private fun initRecycleView() {
        // Three columns per row, stacked vertically.
        val mLayoutmanager = GridLayoutManager(mActivity, 3)
        mLayoutmanager.orientation = RecyclerView.VERTICAL
        findViewById<SCRecyclerView>(R.id.recyclerview).setLoadingListener(loadingListener)
        // Pull-to-refresh is off here; only load-more is enabled on the list itself.
        findViewById<SCRecyclerView>(R.id.recyclerview).setPullRefreshEnabled(false) //是否可以刷新
        findViewById<SCRecyclerView>(R.id.recyclerview).setLoadingMoreEnabled(true) // 是否可以加载更多
        findViewById<SCRecyclerView>(R.id.recyclerview).setItemViewCacheSize(200)
        findViewById<SCRecyclerView>(R.id.recyclerview).setHasFixedSize(true)
        // Nested scrolling is disabled because the outer NestedScrollView does the scrolling, so
        // the list's own load-more never sees the bottom.
        findViewById<SCRecyclerView>(R.id.recyclerview).isNestedScrollingEnabled = false
        findViewById<SCRecyclerView>(R.id.recyclerview).layoutManager = mLayoutmanager
        QUtils.setBottomMargin(findViewById<SCRecyclerView>(R.id.recyclerview))

        mAdapter = HomeModuleItemAdapter(mActivity, mListData, onItemClick)
        findViewById<SCRecyclerView>(R.id.recyclerview).adapter = mAdapter
        //上拉加载
        findViewById<NestedScrollView>(R.id.scrollView).setOnScrollChangeListener(object :
            NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                val child = v!!.getChildAt(0)
                // Fires only when scrollY equals the content height minus the viewport height,
                // which means the view is scrolled exactly to the bottom. For example, with a
                // child of 3000 px and a viewport of 1200 px, it fires at scrollY 1800.
                if (scrollY == (child.measuredHeight - v.getMeasuredHeight())) {
                    loadingListener.onLoadMore()
                }
            }
        })
    }

    /**
     * Item点击事件
     */
    private val onItemClick = object : OnRecyclerViewClickListener {
        override fun click(position: Int) {
            var intent = Intent(mActivity, VideoDetailsActivity::class.java)
            // Uses the tapped position to look up the video in mListData and passes its vid as
            // "videoId".
            intent.putExtra("videoId", mListData[position].vid)
            startActivity(intent)
        }
    }

    //列表的刷新与加载回调
    private val loadingListener: SCRecyclerView.LoadingListener = object : SCRecyclerView.LoadingListener {
        // Restarts at page 1, drops the loaded items and turns load-more back on before requesting
        // again.
        override fun onRefresh() { //下拉刷新
            page = 1
            pagejs = 0
            //重新请求数据
            pull_state = true
            mListData.clear()
            findViewById<SCRecyclerView>(R.id.recyclerview).setLoadingMoreEnabled(true)
            initData()
        }

        override fun onLoadMore() { //上拉加载
            // Stops once the known page count is reached; for example, page 3 with pagejs 3 shows
            // the toast and turns off load-more. While pagejs is 0, it always advances.
            if (pagejs != 0 && page >= pagejs) {
                ToastUtils.showMessage(mActivity, "没有更多内容了")
                findViewById<SCRecyclerView>(R.id.recyclerview).loadMoreComplete()
                findViewById<SCRecyclerView>(R.id.recyclerview).setLoadingMoreEnabled(false)
            } else {
                page++
                //请求下一页数据
                initData()
            }
        }
    }

    //请求模块类型数据
    private fun getModuleType() {
        // Requests the module list with no parameters; the reply's names become the rg_module
        // buttons.
        RClient.getImpl(mActivity).getVodClassify(LinkedHashMap(),
            object : ResponseCallBack<BaseBean<TypeBean>>() {
                override fun success(resultBean: BaseBean<TypeBean>?) {
                    mModuleType = resultBean!!.list!!
                    val mList = mutableListOf<String>()
                    for (i in mModuleType.indices) {
                        mList.add(mModuleType[i].name)
                    }
                    // Preselects the tab at mModuleIndex from the intent.
                    ViewUtils.addClassifyType(findViewById(R.id.rg_module), mList, mModuleIndex)

                }

                override fun fail(msg: String?) {
                    Logger.i(TAG, msg.toString())
                }
            })
    }

    //获取分类类型
    fun getClassify() {

        val paramas = mutableMapOf<String, Any>()
        // The filter options depend on the category id already in screenPar.
        paramas["cid"] = screenPar["cid"].toString()

        RClient.getImpl(this).getVodType(paramas,
            object : ResponseCallBack<ClassifyTypeBean>() {

                override fun success(resultBean: ClassifyTypeBean?) {
                    // Every option list gets an "all" entry at index 0, so position 0 in each
                    // filter group means no narrowing.
                    mClassifyType = resultBean!!
                    var bean = TypeBean()
                    bean.name = "全部"
                    mClassifyType.type.add(0,bean)
                    mClassifyType.lang.add(0,"全部")
                    mClassifyType.area.add(0,"全部")
                    mClassifyType.letter.add(0,"全部")
                    mClassifyType.year.add(0,"全部")
                    setClassifyList()
                    // Refreshes the grid after the filter groups are rebuilt, then starts the
                    // first video load only once.
                    mAdapter!!.notifyDataSetChanged()
                    if (oneLoadData) {
                        initData()
                        oneLoadData = false
                    }
                }

                override fun fail(msg: String?) {
                    ToastUtils.showMessage(mActivity, msg.toString())
                }
            })
    }

    /**
     * Sends screenPar with the current page. Results are appended to mListData, so callers must
     * clear it first for a fresh query, as onRefresh does.
     */
    fun initData() {
        Logger.i(TAG, "请求接口数据")

        screenPar.put("page", page)

        RClient.getImpl(mActivity, true)
            .getVodData(screenPar, object : ResponseCallBack<BaseBean<VideoBean>>() {

                override fun success(resultBean: BaseBean<VideoBean>?) {

                    // An empty page hides the list, shows the no_message view and disables both
                    // loading gestures.
                    if (resultBean!!.list!!.size > 0) { //有影片数据

                        mListData.addAll(resultBean.list!!)
                        mAdapter!!.notifyDataSetChanged()
                        findViewById<ConstraintLayout>(R.id.no_message).visibility = View.GONE
                        findViewById<SCRecyclerView>(R.id.recyclerview).visibility = View.VISIBLE
                    } else {
                        findViewById<SCRecyclerView>(R.id.recyclerview).setLoadingMoreEnabled(false)
                        findViewById<SCRecyclerView>(R.id.recyclerview).setPullRefreshEnabled(false)
                        findViewById<ConstraintLayout>(R.id.no_message).visibility = View.VISIBLE
                        findViewById<SCRecyclerView>(R.id.recyclerview).visibility = View.GONE
                    }
                    // The server's page and pageJs replace the local counters, so the next
                    // onLoadMore counts from what the server reports.
                    page = resultBean.page
                    pagejs = resultBean.pageJs
                    findViewById<SCRecyclerView>(R.id.recyclerview).loadMoreComplete()
                    findViewById<SCRecyclerView>(R.id.recyclerview).refreshComplete()

                    //判断上拉加载状态
                    if (resultBean.pageJs == 0 || page < resultBean.pageJs) {
                        findViewById<SCRecyclerView>(R.id.recyclerview).setLoadingMoreEnabled(true)
                    } else { //没有更多数据
                        findViewById<SCRecyclerView>(R.id.recyclerview).setLoadingMoreEnabled(false)
                    }
                }

                override fun fail(msg: String?) {
                    // Undoes the increment from onLoadMore so the same page is asked for again
                    // next time.
                    page-- //请求失败, 下次重新请求这一页
                    ToastUtils.showMessage(mActivity, msg.toString())
                }
            })
    }

    /**
     * 赋值分类
     */
    private fun setClassifyList() {

        // Builds the type button labels and finds which one to preselect.
        var mList = mutableListOf<String>()
        var selct = 0
        for (i in mClassifyType.type.indices) {
            mList.add(mClassifyType.type[i].name)
            // Picks the type whose id, as text, equals the "cid" in screenPar. For example, with
            // ids [_, 5, 7] and cid "7", selct becomes 2; with no match it stays 0, the "all"
            // entry.
            if(mClassifyType.type[i].id.toString() == screenPar["cid"]){
                selct = i
            }
        }

        //拼接分类数据
        ViewUtils.addClassifyType(findViewById(R.id.rg_type), mList,selct)
        // These groups are filled without a preselected index.
        ViewUtils.addClassifyType(findViewById(R.id.rg_lang), mClassifyType.lang)
        ViewUtils.addClassifyType(findViewById(R.id.rg_area), mClassifyType.area)
        ViewUtils.addClassifyType(findViewById(R.id.rg_letter), mClassifyType.letter)
        ViewUtils.addClassifyType(findViewById(R.id.rg_year), mClassifyType.year)
        //写死的 最新 最热 好评
        var newest = mutableListOf<String>("最新", "最热", "好评")
        ViewUtils.addClassifyType(findViewById(R.id.rg_newest), newest)

        // The last argument is the request key each group writes; the letter group uses "zm".
        setRgChecked(findViewById(R.id.rg_type), findViewById(R.id.type_scroll), "cid")
        setRgChecked(findViewById(R.id.rg_lang), findViewById(R.id.lang_scroll), "lang")
        setRgChecked(findViewById(R.id.rg_area), findViewById(R.id.area_scroll), "area")
        setRgChecked(findViewById(R.id.rg_letter), findViewById(R.id.letter_scroll), "zm")
        setRgChecked(findViewById(R.id.rg_year), findViewById(R.id.year_scroll), "year")
        setRgChecked(findViewById(R.id.rg_newest), findViewById(R.id.newest_scroll), "sort")
    }

    /**
     * 清除筛选数据
     */
    fun delClassifyList() {
        // Checks are cleared before the buttons are removed, then the filter keys are dropped from
        // screenPar; "cid" and "page" are kept.
        findViewById<RadioGroup>(R.id.rg_type).clearCheck()
        findViewById<RadioGroup>(R.id.rg_lang).clearCheck()
        findViewById<RadioGroup>(R.id.rg_area).clearCheck()
        findViewById<RadioGroup>(R.id.rg_letter).clearCheck()
        findViewById<RadioGroup>(R.id.rg_year).clearCheck()
        findViewById<RadioGroup>(R.id.rg_newest).clearCheck()

        findViewById<RadioGroup>(R.id.rg_type).removeAllViews()
        findViewById<RadioGroup>(R.id.rg_lang).removeAllViews()
        findViewById<RadioGroup>(R.id.rg_area).removeAllViews()
        findViewById<RadioGroup>(R.id.rg_letter).removeAllViews()
        findViewById<RadioGroup>(R.id.rg_year).removeAllViews()
        findViewById<RadioGroup>(R.id.rg_newest).removeAllViews()
        screenPar.remove("type")
        screenPar.remove("year")
        screenPar.remove("lang")
        screenPar.remove("area")
        screenPar.remove("sort")
        screenPar.remove("zm")
    }

    /**
     * Dispatches the top bar taps by view id: back closes the screen and the right icon opens
     * search.
     */
    override fun click(v: View?, arg: Int) {
        when (v!!.getId()) {
            R.id.top_back -> { //返回
                finish()
            }
            R.id.top_right1 -> { //搜索
                startActivity(Intent(mActivity!!, SearchActivity::class.java))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 1001 sends the update broadcast; all other
        // results are ignored.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            val broadcast = Intent("com.book.classify.update")
            mActivity.sendBroadcast(broadcast)
        }
    }

}
