/*
 * Drives ClassificationAllActivity and ClassificationSingleActivity against the local CMS server.
 * It picks filter radio buttons, scrolls for more pages, drags to refresh, and taps grid items
 * that must open VideoDetailsActivity with the item's vid. Helpers build each activity from an
 * intent, measure and lay out views by hand so that view holders exist, and read started intents
 * from the shadow activity. offline stops the server for one step so that load fails with a toast;
 * the tests then repeat the step to show that a failed load can be retried.
 */
package com.valretro.app.ui

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.valretro.app.Cms
import com.valretro.app.R
import com.valretro.app.ui.activity.ClassificationAllActivity
import com.valretro.app.ui.activity.ClassificationSingleActivity
import com.valretro.app.ui.activity.SearchActivity
import com.valretro.app.ui.activity.VideoDetailsActivity
import com.valretro.app.ui.view.screcyclerview.SCRecyclerView
import com.valretro.app.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BrowseScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Cms.start()

    /**
     * Opens the all-films screen with an empty filter map and the given module index, and waits
     * until either items or the no-results view show up.
     */
    private fun allFilms(index: Int): ClassificationAllActivity {
        val intent = Intent(app, ClassificationAllActivity::class.java)
            .putExtra("toMap", HashMap<String, Any?>()).putExtra("index", index)
        val activity = Robolectric.buildActivity(ClassificationAllActivity::class.java, intent).setup().get()
        waitUntil { activity.mListData.isNotEmpty() || activity.findViewById<View>(R.id.no_message).visibility == View.VISIBLE }
        return activity
    }

    /**
     * Builds the single-category screen with whatever extras the caller adds; a missing extra is
     * tested as its own case.
     */
    private fun single(extras: Intent.() -> Unit): ClassificationSingleActivity {
        val intent = Intent(app, ClassificationSingleActivity::class.java).apply(extras)
        return Robolectric.buildActivity(ClassificationSingleActivity::class.java, intent).setup().get()
    }

    /**
     * The vids of the loaded items in list order, compared against the server's data.
     */
    private fun ClassificationAllActivity.vids() = mListData.map { it.vid }

    private fun grid(activity: Activity, id: Int) = activity.findViewById<RecyclerView>(id)

    /**
     * Clicks the radio button in a row by its label; first throws if no button has that text.
     */
    private fun choose(activity: Activity, row: Int, text: String) {
        val rg = activity.findViewById<RadioGroup>(row)
        (0 until rg.childCount).map { rg.getChildAt(it) as RadioButton }.first { it.text == text }.performClick()
    }

    /**
     * measure(0, 0) gives unspecified specs, and the 320×2000 layout then binds view holders so
     * the item at the position can be clicked. The result is the next intent the activity started,
     * or null if none was started.
     */
    private fun tap(activity: Activity, id: Int, position: Int): Intent {
        val rv = grid(activity, id)
        rv.measure(0, 0)
        rv.layout(0, 0, 320, 2000)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Fixes the scroll view at 320×400 and scrolls so the content's bottom meets the viewport's
     * bottom: with 1400 px of content it scrolls to 1000, which triggers the next-page load.
     */
    private fun scrollToEnd(activity: Activity) {
        val scroll = activity.findViewById<NestedScrollView>(R.id.scrollView)
        scroll.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        scroll.layout(0, 0, 320, 400)
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
    }

    @Test
    fun allFilmsShowsTheModuleAndFiltersIt() {
        val activity = allFilms(0)
        val modules = activity.findViewById<RadioGroup>(R.id.rg_module)
        // Three modules are listed, and the checked button's id is 0, the index passed in.
        assertEquals(listOf("电影", "电视剧", "动漫"), (0 until modules.childCount).map { (modules.getChildAt(it) as RadioButton).text })
        assertEquals(0, modules.checkedRadioButtonId)
        assertEquals("全部", (activity.findViewById<RadioGroup>(R.id.rg_lang).getChildAt(0) as RadioButton).text)
        // Page one of the first module has six items, and the grid's adapter shows all of them.
        assertEquals(listOf(101, 102, 103, 104, 105, 106), activity.vids())
        assertEquals(6, grid(activity, R.id.recyclerview).adapter!!.itemCount)

        // Choosing a language reloads the list with only 104 and 107 and records the choice in
        // screenPar under "lang".
        choose(activity, R.id.rg_lang, "粤语")
        waitUntil { activity.vids() == listOf(104, 107) }
        assertEquals("粤语", activity.screenPar["lang"])

        // The item at position 1 after filtering is 107, and it is passed as the "videoId" extra.
        val details = tap(activity, R.id.recyclerview, 1)
        assertEquals(VideoDetailsActivity::class.java.name, details.component!!.className)
        assertEquals(107, details.getIntExtra("videoId", 0))

        // The right icon opens search, and back finishes the screen.
        activity.findViewById<View>(R.id.top_right1).performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.top_back).performClick()
        assertTrue(activity.isFinishing)
    }

    /**
     * Choosing a type sends its own id as cid, and 全部 puts the module's id back and shows all six
     * items again.
     */
    @Test
    fun allFilmsTypeRowSendsTheTypeIdAndAllRestoresTheModule() {
        val activity = allFilms(0)
        choose(activity, R.id.rg_type, "动作片")
        waitUntil { activity.vids() == listOf(101, 102, 107) }
        // screenPar holds the cid as a string: "11" for 动作片, "1" for the module.
        assertEquals("11", activity.screenPar["cid"])

        choose(activity, R.id.rg_type, "全部")
        waitUntil { activity.vids().size == 6 }
        assertEquals("1", activity.screenPar["cid"])
    }

    /**
     * Stops the server around one step and waits for the connection error toast; finally restarts
     * the server even if the wait times out.
     */
    private fun offline(step: () -> Unit) {
        Cms.stop()
        try {
            step()
            waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Failed to connect") == true }
        } finally {
            Cms.start()
        }
    }

    /**
     * Checks that paging survives a failed load, stops at the last page with a toast, and that a
     * filter change starts again from page one.
     */
    @Test
    fun allFilmsLoadsNextPagesUntilTheLastThenFiltersFromPageOne() {
        val activity = allFilms(0)
        // The first attempt at page 2 fails offline; scrolling back to the top and to the end
        // again must retry it and bring in two more items.
        offline { scrollToEnd(activity) }
        activity.findViewById<NestedScrollView>(R.id.scrollView).scrollTo(0, 0)
        scrollToEnd(activity)
        waitUntil { activity.vids().size == 8 }
        assertEquals(2, activity.page)

        // There is no page 3, so the same scroll only brings the no-more-content toast and the
        // count stays at 8.
        scrollToEnd(activity)
        waitUntil { ShadowToast.getTextOfLatestToast() == "没有更多内容了" }
        assertEquals(8, activity.vids().size)

        // Filtering after two pages replaces the list with page one of the 国语 results and keeps
        // no_message hidden.
        choose(activity, R.id.rg_lang, "国语")
        waitUntil { activity.vids() == listOf(101, 103, 105, 108) }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.no_message).visibility)
    }

    /**
     * Module index 2 has no videos, so no_message shows and the grid is gone; switching module
     * loads that module's type row and videos.
     */
    @Test
    fun allFilmsModuleWithoutVideosShowsNoMessage() {
        val activity = allFilms(2)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_message).visibility)
        assertEquals(View.GONE, grid(activity, R.id.recyclerview).visibility)

        choose(activity, R.id.rg_module, "电视剧")
        waitUntil { activity.mClassifyType.type.map { it.name } == listOf("全部", "国产剧", "美剧") }
        waitUntil { activity.vids() == listOf(201, 202) }
    }

    /**
     * Checks the single-category screen: its title, load-more after a failure, pull-to-refresh
     * back to page one, and the vid passed when an item is tapped.
     */
    @Test
    fun singleCategoryListsLoadsMoreAndRefreshes() {
        val activity = single { putExtra("cid", 1); putExtra("cName", "电影") }
        val rv = activity.findViewById<SCRecyclerView>(R.id.single_rv)
        waitUntil { rv.adapter!!.itemCount == 6 }
        assertEquals("电影", activity.findViewById<TextView>(R.id.top_title).text)

        // scrollBy stops at the end of the list; the idle scroll state then asks for the next
        // page, which fails offline and succeeds on the second try.
        rv.scrollBy(0, 10_000)
        offline { rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE) }
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        waitUntil { rv.adapter!!.itemCount == 8 }
        // Back at the top, so the downward drag below is read as a pull to refresh.
        rv.scrollBy(0, -10_000)

        val time = SystemClock.uptimeMillis()
        // A 390 px downward drag from y 10 to y 400, in three touch events; it refreshes to page
        // one, so six items are left and page is 1.
        rv.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100f, 10f, 0))
        rv.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, 100f, 200f, 0))
        rv.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, 100f, 400f, 0))
        waitUntil { rv.adapter!!.itemCount == 6 }
        assertEquals(1, activity.page)

        val details = tap(activity, R.id.single_rv, 0)
        assertEquals(101, details.getIntExtra("videoId", 0))
    }

    /**
     * The other outcomes of the single screen: a sort value that gives one item, an empty
     * category, and a missing title.
     */
    @Test
    fun singleCategoryBranches() {
        // With sort 2 the category lists only vid 106.
        val ongoing = single { putExtra("cid", 1); putExtra("cName", "电影"); putExtra("sort", 2) }
        val rv = ongoing.findViewById<RecyclerView>(R.id.single_rv)
        waitUntil { rv.adapter!!.itemCount == 1 }
        assertEquals(106, tap(ongoing, R.id.single_rv, 0).getIntExtra("videoId", 0))

        // Category 3 has no videos, so no_message has to become visible.
        val empty = single { putExtra("cid", 3); putExtra("cName", "动漫") }
        waitUntil { empty.findViewById<View>(R.id.no_message).visibility == View.VISIBLE }

        // Without cName the screen finishes as soon as it is set up.
        assertTrue(single { putExtra("cid", 1) }.isFinishing)
    }
}
