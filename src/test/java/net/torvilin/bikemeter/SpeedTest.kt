/*
 * Drives the speed page of MainActivity by feeding GPS fixes through Robolectric's LocationManager
 * shadow and moving its system clock. It then reads the SpeedFragment binding and the JhPreference
 * totals. fix spaces fixes 2 s apart in wall and elapsed time, and step runs single main-looper
 * tasks. The tests cover speed, distance, ride time, pausing and refresh, the GPS icon for weak or
 * still fixes, the permission request and GPS-off dialog, the long-press reset, and the first-run
 * help overlay's pixels.
 */
package net.torvilin.bikemeter

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.time.Duration
import kotlinx.coroutines.runBlocking
import net.torvilin.bikemeter.db.RoomDB
import net.torvilin.bikemeter.ui.activity.MainActivity
import net.torvilin.bikemeter.ui.activity.fragment.SpeedFragment
import net.torvilin.bikemeter.ui.activity.widget.HelpDialog
import net.torvilin.bikemeter.util.JhPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class SpeedTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    private val locationManager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private fun speedFragment(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<SpeedFragment>().single()

    /**
     * JUnit builds a new instance per test, so this count restarts at zero in each test and keeps
     * each fix later than the one before.
     */
    private var fixes = 0

    /** Fixes 2 s apart, as the app asks for at most one a second. */
    private fun fix(lat: Double, speed: Float, accuracy: Float) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = 127.0; this.speed = speed; this.accuracy = accuracy
        // ++fixes increments before use, so the first fix has time 1_700_000_002_000 and elapsed 2
        // s, the second 1_700_000_004_000 and 4 s.
        time = 1_700_000_000_000L + 2000L * ++fixes
        elapsedRealtimeNanos = 2_000_000_000L * fixes
    }

    /** Once the stopwatch runs it re-posts itself forever, so the looper is stepped, never idled. */
    private fun step(tasks: Int = 30) = repeat(tasks) { shadowOf(Looper.getMainLooper()).runOneTask() }

    @Test
    fun fixesUpdateSpeedDistanceTimeAndAreSaved() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val binding = speedFragment(controller.get()).binding
        shadowOf(locationManager).simulateLocation(fix(37.5, 5f, 10f))
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(locationManager).simulateLocation(fix(37.501, 5f, 10f))
        step()

        // Worked numbers: 5 m/s times 3.6 is 18 km/h, shown as 18 and as max 18.0; 0.001 degree of
        // latitude is about 0.111 km, shown as 0.1 and added to both total and month distance.
        assertEquals("18", binding.gpsText.text.toString())
        assertEquals("18.0", binding.maxSpeedText.text.toString())
        assertEquals("0.1", binding.distanceText.text.toString())
        assertEquals(0.111f, JhPreference.totalDistance, 0.001f)
        assertEquals(0.111f, JhPreference.monthDistance, 0.001f)
        assertEquals("0.1", binding.totaldistanceText.text.toString())
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "bikemeter_map_update" })
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        assertEquals(today, JhPreference.searchDate)
        // The row may be stored later than the screen updates, so waitForRows polls the database
        // every 20 ms for up to 10 s before asserting the count.
        waitForRows(today, 1)

        // Advancing the shadowed clock by one second gives 00:01 and one second in totalTime and
        // monthTime.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        step()
        assertEquals("00:01", binding.timeText.text.toString())
        assertEquals(1L, JhPreference.totalTime)
        assertEquals(1L, JhPreference.monthTime)

        // Paused, the stopwatch adds no ride time; resumed, it counts on.
        controller.pause()
        repeat(3) { ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); step() }
        assertEquals(1L, JhPreference.totalTime)
        controller.resume()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        step()
        assertEquals(2L, JhPreference.totalTime)
        // Worked example: after 1 s running, 3 s paused and 1 s resumed, the display reads 00:05,
        // counting the paused seconds, while totalTime took only the 2 running ones.
        assertEquals("00:05", binding.timeText.text.toString())

        binding.refreshBtn.performClick()
        step()
        assertEquals("0.0", binding.distanceText.text.toString())
        assertEquals("00.0", binding.maxSpeedText.text.toString())
        assertEquals("00:00", binding.timeText.text.toString())
        // Refresh zeroes the trip values on screen but leaves totalDistance at 0.111.
        assertEquals(0.111f, JhPreference.totalDistance, 0.001f)
    }

    private fun waitForRows(date: String, rows: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (runBlocking { RoomDB.invoke().LocationDao().getLocation(date) }.size < rows && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(rows, runBlocking { RoomDB.invoke().LocationDao().getLocation(date) }.size)
    }

    @Test
    fun weakOrStillFixesAddNoDistanceAndSwitchTheGpsIcon() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = speedFragment(main).binding
        shadowOf(locationManager).simulateLocation(fix(37.5, 0f, 10f))
        shadowOf(locationManager).simulateLocation(fix(37.501, 0f, 10f))
        shadowOf(Looper.getMainLooper()).idle()
        // Two fixes with speed 0 and accuracy 10 keep the satellite icon; a fix with accuracy 50
        // switches it to satellite4, and none of the three adds distance.
        assertEquals(R.mipmap.satellite, shadowOf(binding.satellite.drawable).createdFromResId)
        shadowOf(locationManager).simulateLocation(fix(37.502, 5f, 50f))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.mipmap.satellite4, shadowOf(binding.satellite.drawable).createdFromResId)
        assertEquals("0.0", binding.distanceText.text.toString())
        assertEquals(0f, JhPreference.totalDistance, 0f)
    }

    @Test
    fun withoutPermissionItAsksAndWithGpsOffItOffersTheSettings() {
        val asking = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(asking).lastRequestedPermission.requestedPermissions)
        shadowOf(asking).nextStartedActivity

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.gps_off_msg), shadowOf(dialog).message.toString())
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).nextStartedActivity.action)
    }

    @Test
    fun longPressOnTotalsResetsThemAfterOk() {
        JhPreference.totalDistance = 12.5f
        JhPreference.totalTime = 600
        JhPreference.monthDistance = 3f
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = speedFragment(main).binding
        assertEquals("12.5", binding.totaldistanceText.text.toString())
        binding.totaldistanceLayout.performLongClick()
        // The totals are reset only through the confirm dialog's positive button; idling lets the
        // screen show the new values.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0f, JhPreference.totalDistance, 0f)
        assertEquals(0f, JhPreference.monthDistance, 0f)
        assertEquals(0L, JhPreference.totalTime)
        assertEquals("0.0", binding.totaldistanceText.text.toString())
        assertEquals("00:00", binding.totaltimeText.text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun helpOverlayOutlinesTheViewsOnTheFirstRunOnlyAndATapClosesIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val help = ShadowDialog.getLatestDialog() as HelpDialog
        assertTrue(help.isShowing)
        assertTrue(JhPreference.showHelp)
        // The help view is measured, laid out and drawn by hand into a 1080 by 1920 bitmap; NATIVE
        // graphics mode gives real pixels to read.
        val overlay = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        help.vHelp.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        help.vHelp.layout(0, 0, 1080, 1920)
        help.vHelp.draw(Canvas(overlay))
        val target = speedFragment(main).binding.refreshBtn
        val at = IntArray(2).also { target.getLocationOnScreen(it) }
        val origin = IntArray(2).also { help.vHelp.getLocationOnScreen(it) }
        // Positions are made relative to the overlay. The top-centre pixel of refreshBtn must be
        // white once alpha is forced opaque, and a pixel 4 px inside its bottom-left corner must
        // be fully transparent.
        assertEquals(Color.WHITE, overlay.getPixel(at[0] - origin[0] + target.width / 2, at[1] - origin[1]) or 0xff000000.toInt())
        assertEquals(0, Color.alpha(overlay.getPixel(at[0] - origin[0] + 4, at[1] - origin[1] + target.height - 4)))
        help.vHelp.performClick()
        assertTrue(!help.isShowing)

        Robolectric.buildActivity(MainActivity::class.java).setup()
        // A second MainActivity opens no new dialog once help was shown, so the latest dialog is
        // still the first HelpDialog.
        assertTrue(ShadowDialog.getLatestDialog() === help)
    }
}
