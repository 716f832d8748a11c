/*
 * Serializable Gson model with numeric fid and id.
 */
package com.valretro.app.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TypeBean : Serializable {
    var fid: Int = 0
    var id: Int = 0

    /**
     * Accepts either name or title as the JSON key.
     */
    @SerializedName(value = "name", alternate = ["title"])
    var name: String = ""
}
