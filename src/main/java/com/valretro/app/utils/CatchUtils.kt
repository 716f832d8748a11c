/*
 * Wraps the private "user" preferences. init must run first, which App does. Until then, logout
 * does nothing because preferences is still null.
 */
package com.valretro.app.utils

import android.content.Context
import android.content.SharedPreferences

// 本地保存的登录用户信息
class CatchUtils {
    companion object {
        private var preferences: SharedPreferences? = null

        fun init(context: Context) {
            preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE)
        }

        fun logout() {
            preferences?.edit()?.clear()?.apply()
        }
    }
}
