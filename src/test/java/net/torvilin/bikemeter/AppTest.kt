package net.torvilin.bikemeter

import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import com.google.gson.Gson
import com.google.gson.JsonObject
import net.torvilin.bikemeter.db.RoomDB
import net.torvilin.bikemeter.util.JhPreference
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Each test class gets its own stub server, which the app reaches through the bikemeter.server
 * setting; Koin and the Room singleton are reset after each test, as Robolectric makes a new
 * application per test. Each test starts as a fresh install and waits for its start-up
 * registration, as on a second launch, so that the app can log in when the server asks for a token.
 */
abstract class AppTest {
    companion object {
        lateinit var server: StubServer
        /** Issued by the server to a seeding user of the tests' own, for the guarded paths. */
        private lateinit var seedToken: String

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer().start()
            System.setProperty("bikemeter.server", server.baseUrl)
            post("api/temp/userinfo", arrayOf("email" to "seeder", "name" to "seeder", "useApp" to "tests"))
            seedToken = Gson().fromJson(post("api/token", arrayOf("email" to "seeder", "password" to "seeder")), JsonObject::class.java)["token"].asString
        }

        private fun post(path: String, form: Array<out Pair<String, String>>, token: String? = null): String {
            val c = URL(server.baseUrl + path).openConnection() as HttpURLConnection
            c.doOutput = true
            token?.let { c.setRequestProperty("Authorization", it) }
            c.outputStream.use { o -> o.write(form.joinToString("&") { "${it.first}=${URLEncoder.encode(it.second, "UTF-8")}" }.toByteArray()) }
            assertEquals(200, c.responseCode)
            return c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }
    }

    @Before
    fun registered() = waitFor("start-up registration") { JhPreference.hasUser }

    @After
    fun resetApp() {
        stopKoin()
        RoomDB::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /** POSTs the form to the stub server, as the app would, with a token the server issued. */
    fun send(path: String, vararg form: Pair<String, String>) {
        post(path, form, seedToken)
    }

    /** Runs the block with the stub server stopped, so the app's calls fail as with no network; a new one follows. */
    fun offline(block: () -> Unit) {
        server.stop()
        try { block() } finally { startServer() }
    }

    /** Runs the block and returns the exceptions that reached no handler meanwhile, as a crash would. */
    fun uncaughtIn(block: () -> Unit): List<Throwable> {
        val uncaught = ArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(uncaught) { uncaught += e } }
        try { block() } finally { Thread.setDefaultUncaughtExceptionHandler(handler) }
        return synchronized(uncaught) { uncaught.toList() }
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
