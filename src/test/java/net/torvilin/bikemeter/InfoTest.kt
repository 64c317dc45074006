/*
 * Checks the list of other apps shown by InfoActivity and by the main screen's third tab. The
 * tests cover the row names, the store intent sent on a tap, the names under a Korean locale, and
 * the question and back buttons. Rows are read one by one through names, which scrolls to each
 * position and waits for its holder, because only laid-out rows have one.
 */
package net.torvilin.bikemeter

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import net.torvilin.bikemeter.ui.activity.InfoActivity
import net.torvilin.bikemeter.ui.activity.MainActivity
import net.torvilin.bikemeter.ui.activity.QuestionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class InfoTest : AppTest() {

    /** Scrolls the horizontal list to each row in turn and returns the row views' names. */
    private fun names(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map { i ->
        list.scrollToPosition(i)
        var row: View? = null
        // The lambda stores the row it found in the var, so the name can be read once the wait
        // ends.
        waitFor("row $i") { row = list.findViewHolderForAdapterPosition(i)?.itemView; row != null }
        row!!.findViewById<TextView>(R.id.appName)!!.text.toString()
    }

    private fun infoList(): Pair<InfoActivity, RecyclerView> {
        val info = Robolectric.buildActivity(InfoActivity::class.java).setup().get()
        val list = info.findViewById<RecyclerView>(R.id.appInfoListView)!!
        waitFor("app list") { list.adapter!!.itemCount > 0 }
        return info to list
    }

    @Test
    fun listsOtherAppsInEnglishAndOpensTheirStorePage() {
        val (info, list) = infoList()
        // The default locale gives the English names, in list order.
        assertEquals(listOf("Step Log", "Weather Notebook"), names(list))

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val store = shadowOf(info).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Tapping row 1 sends an ACTION_VIEW with the market details URI of that app's package.
        assertEquals("market://details?id=com.example.weathernote", store.dataString)
    }

    /**
     * The "ko" qualifier runs this test with Korean resources, so the same two rows show their
     * Korean names.
     */
    @Test
    @Config(qualifiers = "ko")
    fun koreanLocaleShowsKoreanNames() {
        assertEquals(listOf("걸음 기록장", "날씨 수첩"), names(infoList().second))
    }

    @Test
    fun questionButtonOpensQuestionAndBackFinishes() {
        val info = Robolectric.buildActivity(InfoActivity::class.java).setup().get()
        info.findViewById<View>(R.id.btnQuestion)!!.performClick()
        assertEquals(QuestionActivity::class.java.name, shadowOf(info).nextStartedActivity.component!!.className)
        // The back button finishes the activity.
        info.findViewById<View>(R.id.btnBack)!!.performClick()
        assertTrue(info.isFinishing)
    }

    @Test
    fun infoTabOfMainShowsTheSameList() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Index 2 is the third page, the INFO tab in the tab order AppStartTest checks.
        main.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 2
        var list: RecyclerView? = null
        waitFor("info tab list") {
            // The page's view may be built only after the switch, so the list is looked up again
            // on each round.
            list = main.findViewById(R.id.appInfoListView)
            (list?.adapter?.itemCount ?: 0) > 0
        }
        assertEquals(listOf("Step Log", "Weather Notebook"), names(list!!))
    }
}
