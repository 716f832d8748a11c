/*
 * A dialog whose only content is a ProgressBar spinner, and which the back key or an outside tap
 * cannot dismiss.
 */
package com.valretro.app.ui.view

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

// 网络请求时显示的加载框
class CustomDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
