/*
 * Holds start-up settings that Gson fills from JSON. It is Serializable so the object can be
 * passed on whole. @SerializedName maps JSON keys onto property names, and unannotated properties
 * use their own names as keys.
 */
package com.valretro.app.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class InitBean : Serializable {
    @SerializedName("ads_time")
    var adsTime: Int = 0

    /**
     * Stays null when the JSON lacks update, while the other properties keep their empty defaults.
     */
    @SerializedName("update")
    var updateBean: UpdateBean? = null

    @SerializedName("email")
    var contactEmail: String = ""

    @SerializedName("qq")
    var qq: String = ""

    /**
     * Read from the JSON key telegram, not site.
     */
    @SerializedName("telegram")
    var site: String = ""


    @SerializedName("share_text")
    var shareText: String = ""

    var writer_url: String = ""
    var privacy_url: String = ""
    var agreement_url: String = ""

    var notice: String = ""

    @SerializedName("stats_appkey")
    var statsAppKey: String = ""

    @SerializedName("share_url")
    var shareUrl: String = ""

    @SerializedName("ads_appid")
    var ads_appid: String = ""

    @SerializedName("ads_list")
    var adsList: AllAdvBean = AllAdvBean()

    @SerializedName("ads")
    var ads: MutableList<AdvBean> = mutableListOf()

    var source: MutableList<SourceBean> = mutableListOf()

}
