/*
 * A single-method callback that receives the position of a clicked list item.
 */
package com.valretro.app.inf

interface OnRecyclerViewClickListener {
    fun click(position: Int)
}
