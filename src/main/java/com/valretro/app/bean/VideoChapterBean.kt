package com.valretro.app.bean

import java.io.Serializable

/**
 * One episode with its play address. download_state controls the state label in
 * VideoDetailsDownloadAdapter.
 */
class VideoChapterBean : Serializable {
    var id: Int = 0
    var name: String = ""
    var playurl: String = ""
    var download_state: Int = 0 // 1 已在下载列表
}
