package com.valretro.app.bean

import java.io.Serializable

/**
 * Input for SqlDataUtils.addLoadVideo. Each field fills one column, and vodNetworkUrl with its
 * query cut becomes the row key.
 */
class VideoLoadBean : Serializable {
    var vodName: String = ""
    var vodPic: String = ""
    var vodNetworkUrl: String = ""
    var vodUrl: String = "" // 本地 m3u8 路径
    var zid: Int = 0
    var jid: Int = 0
    var loadNumber: Int = 0
}
