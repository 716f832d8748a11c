/*
 * Screen width in pixels from the system display metrics, with no Context needed.
 */
package com.valretro.app.utils

import android.content.res.Resources

class ScreenUtils {
    companion object {
        fun getDmWidth(): Int {
            return Resources.getSystem().displayMetrics.widthPixels
        }
    }
}
