package com.valretro.app.bean

import java.io.Serializable

/**
 * Version, text, an int force flag and a download url. Each defaults to empty or 0.
 */
class UpdateBean : Serializable {
    var ver: String = ""
    var text: String = ""
    var force: Int = 0
    var downurl: String = ""
}
