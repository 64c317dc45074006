package net.torvilin.bikemeter

import net.torvilin.bikemeter.di.getOkHttpClient
import net.torvilin.bikemeter.util.JhPreference
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TokenTest : AppTest() {
    private val api = MockWebServer()

    @Before
    fun registered() {
        val uuid = JhPreference.uuid
        waitFor("temp user") { server.users.containsKey(uuid) }
        api.start()
    }

    @After
    fun stopApi() = api.shutdown()

    private fun call() = FutureTask {
        getOkHttpClient(RuntimeEnvironment.getApplication())
            .newCall(Request.Builder().url(api.url("/x")).build()).execute().use { it.code }
    }.also { Thread(it).apply { isDaemon = true }.start() }.get(20, TimeUnit.SECONDS)

    @Test
    fun unauthorizedRequestIsRetriedWithNewToken() {
        api.enqueue(MockResponse().setResponseCode(401))
        api.enqueue(MockResponse().setBody("ok"))

        assertEquals(200, call())
        val token = JhPreference.token
        assertNotEquals("", token)
        assertEquals(listOf(""), api.takeRequest().headers.values("Authorization"))
        assertEquals(listOf(token), api.takeRequest().headers.values("Authorization"))
    }

    @Test
    fun failedLoginGivesUpWithThe401() {
        JhPreference.userPassword = "wrong"
        api.enqueue(MockResponse().setResponseCode(401))

        assertEquals(401, call())
        assertEquals(1, api.requestCount)
        assertEquals("", JhPreference.token)
    }
}
