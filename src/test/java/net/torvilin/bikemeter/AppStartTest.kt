/*
 * Robolectric tests of app start-up against AppTest's stub server. They cover the splash handing
 * over to the main screen with its tabs, first-launch registration with the push-token upload, the
 * month totals reset after a long gap, and a token upload that fails while offline. Tests that
 * relaunch stop Koin first and then call JhApplication.onCreate by hand. That way start-up runs a
 * second time over the preferences the test changed in between.
 */
package net.torvilin.bikemeter

import android.os.Looper
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import net.torvilin.bikemeter.ui.activity.IntroActivity
import net.torvilin.bikemeter.ui.activity.MainActivity
import net.torvilin.bikemeter.util.JhPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {

    @Test
    fun splashOpensMainScreenWithItsTabs() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        // Runs the main-looper tasks due within the next 100 ms of simulated time, which is when
        // the splash is expected to have started the next screen and finished itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val next = shadowOf(intro).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(intro.isFinishing)

        // MainActivity is built from the very intent the splash started, so any extras the splash
        // put in it reach the screen.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tabs)!!
        // Expects exactly three tabs in this order, with upper-case labels.
        assertEquals(listOf("SPEED", "ROUTE", "INFO"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun newInstallRegistersAndUploadsItsPushToken() {
        val uuid = JhPreference.uuid
        // Once the token flag is set, the stub server's record for this install's uuid must hold a
        // last-use time and the same push token the preferences keep.
        waitFor("registration and push token") { JhPreference.isTokenRefresh }
        assertTrue(JhPreference.hasUser)
        val user = server.users.getValue(uuid)
        assertTrue(user.lastUse != null)
        assertEquals(JhPreference.fcmToken, user.pushToken)
    }

    @Test
    fun aNewMonthResetsTheMonthTotalsAndARefusedRegistrationIsNotKept() {
        waitFor("the first start") { JhPreference.isTokenRefresh }
        // onCreate starts Koin again, and Koin refuses a second start while one is running, so the
        // old context is stopped first.
        stopKoin()
        // 40 days in milliseconds is 40 × 86,400,000 = 3,456,000,000, past Int's range, so the L
        // on 40 keeps the product a Long. Forty days back always falls in an earlier month.
        JhPreference.lastUseDate = System.currentTimeMillis() - 40L * 24 * 60 * 60 * 1000
        JhPreference.monthDistance = 12f
        JhPreference.monthTime = 300
        JhPreference.totalDistance = 20f
        JhPreference.hasUser = false
        (RuntimeEnvironment.getApplication() as JhApplication).onCreate()

        // After the relaunch the month distance and month time must be zero, the total distance
        // untouched and hasUser still false.
        waitFor("the month reset") { JhPreference.monthDistance == 0f }
        assertEquals(0L, JhPreference.monthTime)
        assertEquals(20f, JhPreference.totalDistance, 0f)
        assertFalse(JhPreference.hasUser)
    }

    @Test
    fun aPushTokenUploadThatCannotReachTheServerIsLeftForTheNextLaunch() {
        waitFor("the first start") { JhPreference.isTokenRefresh }
        // Start-up work still running, this launch's or an earlier test's, could set the flag again.
        repeat(25) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(listOf<Throwable>(), uncaughtIn {
            stopKoin()
            JhPreference.isTokenRefresh = false
            (RuntimeEnvironment.getApplication() as JhApplication).onCreate()
            // The push token's listener is posted once the use date went through; then the server goes away.
            val end = System.currentTimeMillis() + 10_000
            // Leaves the loop as soon as any task is queued on the main looper, or after 10 s. The
            // offline block then runs that task with the server stopped and sleeps a second so its
            // background call fails.
            while (shadowOf(Looper.getMainLooper()).isIdle && System.currentTimeMillis() < end) Thread.sleep(10)
            offline {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(1000)
            }
        })
        // The flag staying false means the upload is still pending for the next launch, and the
        // empty list above means the failure crashed nothing.
        assertFalse(JhPreference.isTokenRefresh)
    }
}
