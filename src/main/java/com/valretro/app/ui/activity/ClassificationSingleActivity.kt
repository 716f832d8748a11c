/*
 * Shows a paged three-column grid of videos for one category passed in the launching Intent, and
 * opens VideoDetailsActivity when a cell is tapped. onCreate reads the extras, then initView wires
 * up the list, adapter and loading listener before the first getData call. getData builds query
 * parameters from sort, cid and the optional extra map. Its callback either replaces videoList
 * after a pull refresh, flagged by pull_state, or appends to it, then stores the server's page,
 * total and pageJs. The adapter is built from the same videoList, which is only cleared or
 * appended to, followed by notifyDataSetChanged.
 */
package com.valretro.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.valretro.app.R
import com.valretro.app.bean.BaseBean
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
import kotlinx.android.synthetic.main.activity_single.*

class ClassificationSingleActivity : BaseActivity() {

    private lateinit var adapter: HomeModuleItemAdapter
    // Created in initView and handed to the adapter; getData changes its contents but never
    // reassigns it.
    private var videoList: MutableList<VideoBean>? = null
    var page: Int = 0
    var total: Int = 0
    // Page count reported by the server; 0 means it is not yet known, so load-more stays allowed
    // until a response sets it.
    var pagejs: Int = 0
    private var cid = 0
    private var cName: String? = ""
    private var sort: Int = 0
    private var reco: Int = 0
    // Set by onRefresh so the next successful response replaces the list instead of appending,
    // then cleared once used.
    private var pull_state = false
    private var TAG = "ClassificationSingleActivity"
    private var parMap: MutableMap<String, String>? = mutableMapOf()

    override fun click(v: View?, arg: Int) {
        if (v!!.id == R.id.top_back) {
            finish()
        }
    }

    override fun getStateView(): View? {
        return findViewById(R.id.top_view_state)
    }

    private var click: OnRecyclerViewClickListener = object : OnRecyclerViewClickListener {
        override fun click(position: Int) {
            val intent = Intent(getMActivity(), VideoDetailsActivity::class.java)
            intent.putExtra("videoId", videoList!![position].vid)
            startActivity(intent)
        }
    }

    private val loadingListener = object : SCRecyclerView.LoadingListener {

        override fun onRefresh() {
            // Restarting at page 1 and forgetting the known page count keeps onLoadMore from
            // stopping early after a refresh.
            page = 1
            pagejs = 0
            pull_state = true
            getData()
        }

        override fun onLoadMore() {
            // Example: with pagejs 5 and page 5 the end is reached and load-more is switched off;
            // with pagejs 0 the next page is requested.
            if (pagejs != 0 && page >= pagejs) {
                ToastUtils.showMessage(applicationContext, "没有更多内容了")
                single_rv.loadMoreComplete()
                single_rv.setLoadingMoreEnabled(false)
            } else {
                page++
                getData()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single)

        // -1 stands for no category, which getData checks so that it leaves cid out.
        cid = intent.getIntExtra("cid", -1)
        cName = intent.getStringExtra("cName")
        sort = intent.getIntExtra("sort", 0)
        reco = intent.getIntExtra("reco", 0)
        // If the extra is absent or not a map, the cast throws, the exception is logged and parMap
        // keeps its empty initial map.
        try {
            parMap = intent.getSerializableExtra("toMap") as MutableMap<String, String>
        } catch (e: Exception) {
            Logger.i(TAG, "parMap 参数空")
        }

        // Without a title the screen closes before any view setup or request.
        if (cName == null) {
            finish()
        } else {
            initView()
            getData()
        }
    }

    private fun getData() {
        val par = mutableMapOf<String, Any>()

        // Codes 2 and 4 filter by state rather than setting an order; any other code adds neither
        // key.
        when (sort) {
            1 -> par["sort"] = "id"  //id排序
            2 -> par["state"] = 2 //连载
            3 -> par["sort"] = "uptime"//更新排序
            4 -> par["state"] = 1//完结
            5 -> par["sort"] = "dhits"//点击
            6 -> par["sort"] = "yhits"//月点击
        }
        if (cid != -1) {
            par["cid"] = cid
        }
        // Extra-map entries are written after sort, state and cid, so a matching key overrides
        // them, while page is set afterwards and always wins.
        if (parMap!!.isNotEmpty()) {
            for ((key, value) in parMap!!) {
                par[key] = value
            }
        }
        par["page"] = page
        RClient.getImpl(getMActivity(), true).getVodData(par, object : ResponseCallBack<BaseBean<VideoBean>>() {
            override fun success(resultBean: BaseBean<VideoBean>?) {
                val list = resultBean!!.list
                single_rv.loadMoreComplete()
                single_rv.refreshComplete()
                // An empty or missing result turns off load-more, and shows the placeholder and
                // disables pull refresh only when nothing has been loaded yet.
                if (list != null && list.size != 0) {
                    if (pull_state) {
                        videoList!!.clear()
                        videoList!!.addAll(list)
                        pull_state = false
                    } else
                        videoList!!.addAll(list)
                    adapter.notifyDataSetChanged()

                    // The page number returned by the server replaces the local counter, so the
                    // next onLoadMore increments from it.
                    page = resultBean.page
                    total = resultBean.total
                    pagejs = resultBean.pageJs
                    if (pagejs != 0 && page >= pagejs) {
                        single_rv.setLoadingMoreEnabled(false)
                    } else {
                        single_rv.setLoadingMoreEnabled(true)
                    }
                } else {
                    if (videoList!!.isEmpty()) {
                        no_message.visibility = View.VISIBLE
                        single_rv.setPullRefreshEnabled(false)
                    }
                    single_rv.setLoadingMoreEnabled(false)
                }
            }

            override fun fail(msg: String?) {
                page-- //请求失败, 下次重新请求这一页
                single_rv.loadMoreComplete()
                single_rv.refreshComplete()
                ToastUtils.showMessage(getMActivity(), msg.toString())
            }
        })
    }

    private fun initView() {
        top_title.text = cName
        // Three equal columns scrolling vertically.
        val grid = GridLayoutManager(getMActivity(), 3)
        grid.orientation = LinearLayoutManager.VERTICAL

        single_rv.setLoadingListener(loadingListener)
        single_rv.setPullRefreshEnabled(true)
        single_rv.setLoadingMoreEnabled(true)
        single_rv.setItemViewCacheSize(200)
        single_rv.setHasFixedSize(true)
        single_rv.isNestedScrollingEnabled = false //拖动流畅
        videoList = mutableListOf()

        adapter = HomeModuleItemAdapter(getMActivity(), videoList!!, click)

        single_rv.layoutManager = grid
        QUtils.setBottomMargin(single_rv, 20f)
        single_rv.adapter = adapter

        top_back.setOnClickListener(MyClick())
    }
}
