/*
 * Sets up QUtils, the download database and the user preferences once at process start, before any
 * screen calls them.
 */
package com.valretro.app

import android.app.Application
import com.valretro.app.utils.CatchUtils
import com.valretro.app.utils.QUtils
import com.valretro.app.utils.SqlDataUtils

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        QUtils.init(this)
        SqlDataUtils.init(this)
        CatchUtils.init(this)
    }
}
