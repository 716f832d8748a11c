/*
 * A RecyclerView with two triggers. It calls onLoadMore when a scroll settles with no content
 * below. It calls onRefresh when a gesture ends more than 150 px below where it started while the
 * list is at the top. isLoadingData and isRefreshing block repeat calls until the owner calls
 * loadMoreComplete or refreshComplete. No load-more fires while a refresh is running.
 */
package com.valretro.app.ui.view.screcyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

// 支持下拉刷新与上拉加载更多的 RecyclerView
class SCRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    interface LoadingListener {
        fun onRefresh()
        fun onLoadMore()
    }

    private var loadingListener: LoadingListener? = null
    private var pullRefreshEnabled = true
    private var loadingMoreEnabled = true
    private var isLoadingData = false
    private var isRefreshing = false
    private var downY = -1f

    fun setLoadingListener(listener: LoadingListener) {
        loadingListener = listener
    }

    fun setPullRefreshEnabled(enabled: Boolean) {
        pullRefreshEnabled = enabled
    }

    fun setLoadingMoreEnabled(enabled: Boolean) {
        loadingMoreEnabled = enabled
        // Disabling also clears the loading flag, so after re-enabling, a load can fire without a
        // loadMoreComplete.
        if (!enabled) isLoadingData = false
    }

    fun loadMoreComplete() {
        isLoadingData = false
    }

    fun refreshComplete() {
        isRefreshing = false
    }

    // 滚动到底部时加载更多
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE && loadingMoreEnabled && !isLoadingData && !isRefreshing && !canScrollVertically(1)) {
            isLoadingData = true
            loadingListener?.onLoadMore()
        }
    }

    // 在顶部下拉时刷新
    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> downY = e.y
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Example: down at y=100 and up at y=300 gives 200 > 150, so the refresh fires if
                // the list cannot scroll further up. A cancelled gesture is checked the same way.
                if (downY >= 0 && e.y - downY > PULL_DISTANCE && pullRefreshEnabled && !isRefreshing && !canScrollVertically(-1)) {
                    isRefreshing = true
                    loadingListener?.onRefresh()
                }
                downY = -1f
            }
        }
        // The event is always passed on: the pull is only detected, never consumed, so normal
        // scrolling still works.
        return super.dispatchTouchEvent(e)
    }

    companion object {
        private const val PULL_DISTANCE = 150
    }
}
