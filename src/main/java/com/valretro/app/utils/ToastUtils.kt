/*
 * Shows a message as a short Android toast through a companion function, so callers need no
 * ToastUtils instance.
 */
package com.valretro.app.utils

import android.content.Context
import android.widget.Toast

class ToastUtils {
    companion object {
        fun showMessage(context: Context?, msg: String?) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }
}
