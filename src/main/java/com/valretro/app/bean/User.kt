package com.valretro.app.bean

import java.io.Serializable

/**
 * User id and token. They default to 0 and an empty string, never null.
 */
class User : Serializable {
    var id: Int = 0
    var token: String = ""
}
