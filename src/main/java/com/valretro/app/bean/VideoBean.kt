package com.valretro.app.bean

import java.io.Serializable

/**
 * One video's listing data. HomeModuleItemAdapter shows only name and pic. Every field defaults to
 * zero or empty, never null.
 */
class VideoBean : Serializable {
    var vid: Int = 0
    var name: String = ""
    var pic: String = ""
    var score: String = ""
    var state: String = ""
    var tags: MutableList<String> = mutableListOf()
    var year: String = ""
    var director: String = ""
    var actor: String = ""
    var text: String = ""
}
