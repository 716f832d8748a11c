/*
 * Handles a change of module tab. Work is posted to rg_module so it runs after the group's pending
 * layout. The chosen button's tag becomes the module index, and that module's id is stored as
 * "cid" in screenPar before getClassify reloads. While oneLoad is true, delClassifyList is
 * skipped; oneLoad is then cleared.
 */
package com.valretro.app.ui.activity

import android.widget.RadioGroup
import com.valretro.app.R

class ClassificationAllActivityInitViewClosure(private val activity: ClassificationAllActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        activity.findViewById<RadioGroup>(R.id.rg_module).post {
            // checkedId is used as a child position, so a button is found only when ids match
            // positions; otherwise this is null and nothing happens.
            val radioButton = group!!.getChildAt(checkedId)
            if (radioButton != null) {
                activity.mModuleIndex = radioButton.tag.toString().toInt() //获取索引
                activity.screenPar["cid"] = activity.mModuleType[activity.mModuleIndex].id.toString()//获取索引的  分类id
                //清空原有的 栏目
                if (!activity.oneLoad) {
                    activity.delClassifyList()
                }
                activity.oneLoad = false
                activity.getClassify()
            }
        }
    }
}
