/*
 * Empty screen. getStateView returns null, so no status bar spacer is sized, and clicks do
 * nothing.
 */
package com.valretro.app.ui.activity

import android.view.View
import com.valretro.app.ui.base.BaseActivity

// 该界面不在本部分中：空白的 BaseActivity
class SearchActivity : BaseActivity() {
    override fun getStateView(): View? = null

    override fun click(v: View?, arg: Int) {}
}
