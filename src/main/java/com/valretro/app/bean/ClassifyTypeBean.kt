package com.valretro.app.bean

import java.io.Serializable

/**
 * Lists of options, each non-null and empty by default. The string lists suit
 * ViewUtils.addClassifyType, which adds one radio button per string.
 */
class ClassifyTypeBean : Serializable {
    var type: MutableList<TypeBean> = mutableListOf()
    var lang: MutableList<String> = mutableListOf()
    var area: MutableList<String> = mutableListOf()
    var letter: MutableList<String> = mutableListOf()
    var year: MutableList<String> = mutableListOf()
}
