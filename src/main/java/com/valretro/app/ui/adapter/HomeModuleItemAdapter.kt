/*
 * Shows videos as item_video cells with a name and a picture, and reports taps to the listener by
 * position. The list is held by reference, so changes to it appear only after the caller notifies
 * the adapter.
 */
package com.valretro.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valretro.app.R
import com.valretro.app.bean.VideoBean
import com.valretro.app.inf.OnRecyclerViewClickListener
import com.valretro.app.utils.QUtils

class HomeModuleItemAdapter(
    private val context: Context,
    private val list: MutableList<VideoBean>,
    private val listener: OnRecyclerViewClickListener
) : RecyclerView.Adapter<HomeModuleItemAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val pic: ImageView = view.findViewById(R.id.iv_pic)
        val name: TextView = view.findViewById(R.id.tv_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = list[position].name
        QUtils.loadImage(holder.pic, list[position].pic)
        // adapterPosition is read at tap time, so it stays correct after inserts or removals. It
        // can be NO_POSITION (-1) while a change is pending.
        holder.itemView.setOnClickListener { listener.click(holder.adapterPosition) }
    }

    override fun getItemCount(): Int = list.size
}
