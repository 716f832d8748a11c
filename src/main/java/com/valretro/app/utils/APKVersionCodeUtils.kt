/*
 * Returns this app's versionName from the package manager, or an empty string if none is set.
 */
package com.valretro.app.utils

import android.content.Context

class APKVersionCodeUtils {
    companion object {
        fun getVerName(context: Context): String {
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        }
    }
}
