package com.valretro.app.bean

import java.io.Serializable

/**
 * Response envelope: a status code and a message, with the payload in data, which stays null until
 * set.
 */
class ResultBean<T>(var code: Int = 0, var msg: String = "") : Serializable {
    var data: T? = null
}
