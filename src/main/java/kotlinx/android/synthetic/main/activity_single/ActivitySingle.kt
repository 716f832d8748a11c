// The views of activity_single.xml, as the removed kotlin-android-extensions plugin generated them.
package kotlinx.android.synthetic.main.activity_single

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.valretro.app.R
import com.valretro.app.ui.view.screcyclerview.SCRecyclerView

val Activity.single_rv: SCRecyclerView get() = findViewById(R.id.single_rv)
val Activity.no_message: View get() = findViewById(R.id.no_message)
val Activity.top_title: TextView get() = findViewById(R.id.top_title)
val Activity.top_back: View get() = findViewById(R.id.top_back)
