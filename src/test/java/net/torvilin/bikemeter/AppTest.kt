package net.torvilin.bikemeter

import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import net.torvilin.bikemeter.db.RoomDB
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Each test class gets its own stub server, which the app reaches through the bikemeter.server
 * setting; Koin and the Room singleton are reset after each test, as Robolectric makes a new
 * application per test.
 */
abstract class AppTest {
    companion object {
        lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer().start()
            System.setProperty("bikemeter.server", server.baseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }
    }

    @After
    fun resetApp() {
        stopKoin()
        RoomDB::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /** POSTs the form to the stub server, as the app would. */
    fun send(path: String, vararg form: Pair<String, String>) {
        val c = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        c.doOutput = true
        c.outputStream.use { o -> o.write(form.joinToString("&") { "${it.first}=${URLEncoder.encode(it.second, "UTF-8")}" }.toByteArray()) }
        assertEquals(200, c.responseCode)
        c.inputStream.close()
    }

    /** Runs the main looper until the condition holds, waiting for background work meanwhile. */
    fun waitFor(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }
}
