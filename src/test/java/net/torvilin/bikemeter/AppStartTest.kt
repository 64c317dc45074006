package net.torvilin.bikemeter

import android.os.Looper
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import net.torvilin.bikemeter.ui.activity.IntroActivity
import net.torvilin.bikemeter.ui.activity.MainActivity
import net.torvilin.bikemeter.util.JhPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {

    @Test
    fun splashOpensMainScreenWithItsTabs() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val next = shadowOf(intro).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(intro.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tabs)!!
        assertEquals(listOf("SPEED", "ROUTE", "INFO"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun newInstallRegistersAndUploadsItsPushToken() {
        val uuid = JhPreference.uuid
        waitFor("registration and push token") { JhPreference.isTokenRefresh }
        assertTrue(JhPreference.hasUser)
        val user = server.users.getValue(uuid)
        assertTrue(user.lastUse != null)
        assertEquals(JhPreference.fcmToken, user.pushToken)
    }
}
