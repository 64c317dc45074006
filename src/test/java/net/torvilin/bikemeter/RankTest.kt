/*
 * Seeds three rank records through send, opens RankActivity and reads its rows as rank, nickname
 * and value joined by spaces. The distance tab must list them by distance, largest first, and the
 * time tab by time, largest first. The button of the tab on show is not selected, while the other
 * is, and each switch removes the other list's RecyclerView from the view tree.
 */
package net.torvilin.bikemeter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.torvilin.bikemeter.ui.activity.rank.RankActivity
import net.torvilin.bikemeter.util.JhPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RankTest : AppTest() {

    private fun seed(uid: String, name: String, distance: String, time: Long) =
        send("api/bikemeter/rank", "uid" to uid, "name" to name, "distance" to distance, "time" to time.toString())

    /**
     * A missing RecyclerView gives an empty list rather than an error, so the comparison only
     * fails while the list is absent.
     */
    private fun rows(rv: RecyclerView?) = rv?.let { (0 until it.childCount).map { i -> it.getChildAt(i) } }.orEmpty()
        .map { r -> listOf(R.id.tvRank, R.id.tvNickName, R.id.tvValue).joinToString(" ") { r.findViewById<TextView>(it)!!.text } }

    @Test
    fun rankListsShowServerRecordsAndTabsSwap() {
        val u = JhPreference.uuid
        // The uid suffixes keep these apart from the install's own record, and the large values
        // put them on top of both lists, hence take(3); Bob leads on distance but is last on time.
        seed("$u-a", "Ann", "99001.5", 7_000_001)
        seed("$u-b", "Bob", "99003.0", 7_000_000)
        seed("$u-c", "Cid", "99002.25", 7_000_002)

        val rank = Robolectric.buildActivity(RankActivity::class.java).setup().get()
        val distanceRows = listOf("1. Bob 99003.0 km", "2. Cid 99002.25 km", "3. Ann 99001.5 km")
        waitFor("distance list") { rows(rank.findViewById(R.id.rvRankDistance)).take(3) == distanceRows }
        val btnDistance = rank.findViewById<TextView>(R.id.btnDistance)!!
        val btnTime = rank.findViewById<TextView>(R.id.btnTime)!!
        assertFalse(btnDistance.isSelected)
        assertTrue(btnTime.isSelected)

        btnTime.performClick()
        waitFor("time list") { rows(rank.findViewById(R.id.rvRankTime)).take(3) == listOf("1. Cid 7000002", "2. Ann 7000001", "3. Bob 7000000") }
        assertTrue(rank.findViewById<RecyclerView>(R.id.rvRankDistance) == null)
        assertTrue(btnDistance.isSelected)
        assertFalse(btnTime.isSelected)

        btnDistance.performClick()
        waitFor("distance list again") { rows(rank.findViewById(R.id.rvRankDistance)).take(3) == distanceRows }
        assertTrue(rank.findViewById<RecyclerView>(R.id.rvRankTime) == null)
        assertFalse(btnDistance.isSelected)
        assertTrue(btnTime.isSelected)
    }
}
