/*
 * Turns a checked filter button into a screenPar entry keyed by parame, then centres the button in
 * its scroll strip and restarts paging from page 1. For "sort", the button text maps to a sort
 * field. For "type" or "cid", a tag index above 0 picks an id from mClassifyType.type; otherwise
 * the button text is used. The value "全部" removes the key. Any exception is silently swallowed.
 */
package com.valretro.app.ui.activity

import android.widget.HorizontalScrollView
import android.widget.RadioButton
import android.widget.RadioGroup
import com.valretro.app.utils.ScreenUtils

class ClassificationAllActivitySetRgCheckedClosure(private val activity: ClassificationAllActivity, private val parame: String, private val rg: RadioGroup, private val scroll: HorizontalScrollView) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        try {
            // A missing child makes this cast throw, which the catch below absorbs.
            val radioButton = group!!.getChildAt(checkedId) as RadioButton
            if (radioButton != null && radioButton.isChecked) { // clearCheck() 也会以取消选中的按钮回调
                val index = radioButton.tag.toString().toInt()
                //拿到上方的 tag 索引
                val absKey: String
                when (parame) {
                    "sort" -> {
                        val sortKey = radioButton.text.toString()
                        when (sortKey) {
                            "最热" -> absKey = "shits"
                            "好评" -> absKey = "score"
                            else -> absKey = "addtime"
                        }
                    }
                    "type", "cid" -> absKey = if (index > 0) activity.mClassifyType.type[index].id.toString() else radioButton.text.toString()
                    else -> absKey = radioButton.text.toString()
                }
                //拿到 tag 下的 maps key
                if (absKey == "全部") {
                    activity.screenPar.remove(parame)
                    // Clearing the category filter still leaves the current module's id as cid.
                    if (parame == "cid") activity.screenPar[parame] = activity.mModuleType[activity.mModuleIndex].id.toString()
                } else
//拿到 tag 下的 maps value
                    activity.screenPar[parame] = absKey//拿到当前 tag 下的  id
                rg.post(Runnable {
                    //拿到滚动条的 滚动距离
                    val dis = scroll.scrollX
                    //拿到控件相对滚动位置的左边距
                    val left = radioButton.left - dis
                    // Example: scrollX 100, button left 500, screen width 1080 gives left 400 and
                    // a scroll of 400 − 540 = −140, which puts the button's left edge at
                    // mid-screen.
                    scroll.smoothScrollBy(left - ScreenUtils.getDmWidth() / 2, 0)
                })
                activity.page = 1 //筛选条件改变后从第一页开始
                activity.mListData.clear()
                activity.mAdapter!!.notifyDataSetChanged()
                // When oneLoadData is true, the list is emptied but no fetch is started here.
                if (!activity.oneLoadData) {
                    activity.initData()
                }
            }
        } catch (e: Exception) {
        }

    }
}
