/*
 * Writes info-level messages to Android's Log through a companion function, so no Logger instance
 * is needed.
 */
package com.valretro.app.utils

import android.util.Log

class Logger {
    companion object {
        fun i(tag: String, msg: String) {
            Log.i(tag, msg)
        }
    }
}
