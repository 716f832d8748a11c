package com.valretro.app.bean

import java.io.Serializable

/**
 * Paged list wrapper: the items, plus page, pageJs and total counters.
 */
class BaseBean<T> : Serializable {
    var list: MutableList<T>? = mutableListOf()
    var page: Int = 0
    var pageJs: Int = 0
    var total: Int = 0
}
