/*
 * Builds radio options from strings. Each button's id and tag equal its list index from 0, so a
 * checked-change listener receives the index directly.
 */
package com.valretro.app.utils

import android.widget.RadioButton
import android.widget.RadioGroup

class ViewUtils {
    companion object {
        /**
         * 每项一个 RadioButton，id 与 tag 均为其下标；index >= 0 时选中该项
         */
        fun addClassifyType(rg: RadioGroup, list: List<String>, index: Int = -1) {
            for (i in list.indices) {
                val button = RadioButton(rg.context)
                button.id = i
                button.tag = i
                button.text = list[i]
                rg.addView(button)
            }
            // index is a child position in the whole group, so any buttons added before this call
            // shift it.
            if (index >= 0) {
                // rg.check() 会回调两次监听，直接选中按钮只回调一次
                (rg.getChildAt(index) as RadioButton).isChecked = true
            }
        }
    }
}
