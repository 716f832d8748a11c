/*
 * Lists episodes as item_download rows. The row at mIndex is highlighted through the name view's
 * selected state. The state label is shown only when download_state is 1. Taps are passed to the
 * listener by the current adapter position.
 */
package com.valretro.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valretro.app.R
import com.valretro.app.bean.VideoChapterBean
import com.valretro.app.inf.OnRecyclerViewClickListener

class VideoDetailsDownloadAdapter(
    private val context: Context,
    private val list: MutableList<VideoChapterBean>,
    private val listener: OnRecyclerViewClickListener
) : RecyclerView.Adapter<VideoDetailsDownloadAdapter.ViewHolder>() {

    /**
     * -1 matches no row, so nothing is highlighted until setMIndex is called.
     */
    private var mIndex = -1 // 正在播放的剧集

    /**
     * Only stores the index. The caller must notify the adapter before rows re-bind with the new
     * highlight.
     */
    fun setMIndex(index: Int) {
        mIndex = index
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
        val state: TextView = view.findViewById(R.id.tv_state)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_download, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = list[position].name
        holder.name.isSelected = position == mIndex
        holder.state.visibility = if (list[position].download_state == 1) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { listener.click(holder.adapterPosition) }
    }

    override fun getItemCount(): Int = list.size
}
