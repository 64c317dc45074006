/*
 * Writes LocationDto rows into the Room database for given dates, then opens the route tab of
 * MainActivity (ViewPager page 1) or MapsActivity. It then reads the markers and polylines
 * recorded on the GoogleMap. The tests cover drawing today's points, the redraw after a
 * bikemeter_map_update broadcast, the delete button, the fallback to JhPreference.searchDate, the
 * no_route toast, the removal of other days' rows, and the maps screen.
 */
package net.torvilin.bikemeter

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.runBlocking
import net.torvilin.bikemeter.db.RoomDB
import net.torvilin.bikemeter.db.entity.LocationDto
import net.torvilin.bikemeter.ui.activity.MainActivity
import net.torvilin.bikemeter.ui.activity.MapsActivity
import net.torvilin.bikemeter.ui.activity.fragment.MapFragment
import net.torvilin.bikemeter.util.JhPreference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RouteTest : AppTest() {
    private val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
    private val dao get() = RoomDB.invoke().LocationDao()

    /**
     * Each latitude becomes one row sharing 127.0, the speed, 0.1 and the date as its other
     * values.
     */
    private fun save(date: String, vararg lats: Double, speed: Double = 5.0) = runBlocking {
        lats.forEach { dao.insertLocation(LocationDto(127.0, it, speed, 0.1, date)) }
    }

    private fun points(date: String) = runBlocking { dao.getLocation(date) }.size

    /**
     * getMapAsync posts the callback to the main looper, so map stays null until that looper has
     * run the posted task.
     */
    private fun drawnMap(manager: FragmentManager): GoogleMap {
        var map: GoogleMap? = null
        (manager.findFragmentById(R.id.mapView) as SupportMapFragment).getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(googleMap: GoogleMap) { map = googleMap }
        })
        waitFor("the map") { map != null }
        return map!!
    }

    private fun openRouteTab(): MapFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 1
        return main.supportFragmentManager.fragments.filterIsInstance<MapFragment>().single()
    }

    @Test
    fun routeTabDrawsTodaysPointsAndRedrawsOnUpdatesAndDeletesThem() {
        save(today, 37.5, 37.501)
        save(today, 37.502, speed = 30.0)
        JhPreference.searchDate = today
        val route = openRouteTab()
        val map = drawnMap(route.childFragmentManager)
        waitFor("today's line") { map.polylines.size == 2 }
        // One segment per pair of points, coloured by the speed at its end.
        assertEquals(listOf(listOf(37.5, 37.501), listOf(37.501, 37.502)), map.polylines.map { l -> l.points.map { it.latitude } })
        // Worked example: 37.5 to 37.501 ends at a point saved with speed 5.0 and is blue; 37.501
        // to 37.502 ends at speed 30.0 and is red.
        assertEquals(listOf(Color.BLUE, Color.RED), map.polylines.map { it.color })
        assertEquals(listOf("Start Point", "End Point"), map.markers.map { it.title })
        assertEquals(37.502, map.markers[1].position!!.latitude, 1e-9)
        assertEquals(today, route.binding.dateText.text.toString())

        // Two updates at once: each redraw shows the four points once.
        save(today, 37.503)
        repeat(2) { RuntimeEnvironment.getApplication().sendBroadcast(Intent("bikemeter_map_update")) }
        waitFor("the redraw") { map.polylines.size == 3 }
        // After the first redraw shows, the looper is run twenty more times 20 ms apart so the
        // second broadcast's redraw can land; a count still at three shows it added no second copy
        // of the lines.
        repeat(20) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(3, map.polylines.size)

        // The shown day is deleted, even when the search date has moved to another day.
        save("2026-01-02", 37.6)
        JhPreference.searchDate = "2026-01-02"
        route.binding.routeRefresh.performClick()
        // Checked with no wait, so the map is emptied at once, while the rows are only awaited
        // below.
        assertEquals(0, map.polylines.size)
        assertEquals(route.getString(R.string.delete_route), ShadowToast.getTextOfLatestToast())
        waitFor("today's points deleted") { points(today) == 0 }
        assertEquals(1, points("2026-01-02"))
    }

    @Test
    fun routeFallsBackToTheSearchDateElseToastsAndResumeDropsOtherDays() {
        save("2026-01-02", 37.5, 37.6)
        save("2026-01-03", 37.7)
        JhPreference.searchDate = "2026-01-02"
        val route = openRouteTab()
        val map = drawnMap(route.childFragmentManager)
        waitFor("the search date's line") { map.polylines.size == 1 }
        assertEquals(2, map.polylines[0].points.size)
        assertEquals("2026-01-02", route.binding.dateText.text.toString())
        waitFor("other days deleted") { points("2026-01-03") == 0 }

        JhPreference.searchDate = "2026-01-04"
        // A second MainActivity is built while the first still exists; no rows were ever saved for
        // 2026-01-04.
        val empty = openRouteTab()
        waitFor("the no-route toast") { ShadowToast.getTextOfLatestToast() == empty.getString(R.string.no_route) }
    }

    @Test
    fun mapsScreenDrawsTodaysRoute() {
        save(today, 37.5)
        save(today, 37.501, speed = 30.0)
        save(today, 37.502)
        val maps = Robolectric.buildActivity(MapsActivity::class.java).setup().get()
        val map = drawnMap(maps.supportFragmentManager)
        waitFor("the line") { map.polylines.size == 2 }
        assertEquals(listOf(listOf(37.5, 37.501), listOf(37.501, 37.502)), map.polylines.map { l -> l.points.map { it.latitude } })
        // The first segment ends at the 30.0 point and is red; the second ends at a 5.0 point and
        // is blue.
        assertEquals(listOf(Color.RED, Color.BLUE), map.polylines.map { it.color })
    }
}
