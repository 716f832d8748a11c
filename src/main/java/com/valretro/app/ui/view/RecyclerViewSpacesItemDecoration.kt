/*
 * Gives every item the same top and bottom gap in pixels, read from the keys top_decoration and
 * bottom_decoration. A missing or non-Int value becomes 0.
 */
package com.valretro.app.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewSpacesItemDecoration(private val spaces: HashMap<String, Any>) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = spaces["top_decoration"] as? Int ?: 0
        outRect.bottom = spaces["bottom_decoration"] as? Int ?: 0
    }
}
