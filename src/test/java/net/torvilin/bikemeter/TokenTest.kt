package net.torvilin.bikemeter

import java.net.ServerSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import net.torvilin.bikemeter.api.ApiService
import net.torvilin.bikemeter.util.JhPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The stub server answers 401 to a call without a token it issued; the app's own client logs in and retries. */
@RunWith(RobolectricTestRunner::class)
class TokenTest : AppTest() {

    @Before
    fun startedUp() = waitFor("start-up") { JhPreference.isTokenRefresh }

    private fun useAppDate() = runBlocking(Dispatchers.IO) {
        withTimeout(20_000) { GlobalContext.get().get<ApiService>().useAppDate() }
    }

    @Test
    fun startUpLogsInAfterThe401AndItsRetrySucceeds() {
        // A fresh install holds no token; only the authenticator, after a 401, stores one.
        assertTrue(JhPreference.token in server.tokens)
        assertNotNull(server.users.getValue(JhPreference.uuid).lastUse)
    }

    @Test
    fun staleTokenIsReplacedTheSameWay() {
        JhPreference.token = "stale"
        assertEquals(200, useAppDate().code())
        assertTrue(JhPreference.token in server.tokens)
    }

    @Test
    fun failedOrUnreachableLoginGivesUpWithThe401() {
        JhPreference.token = ""
        JhPreference.userPassword = "wrong"
        assertEquals(401, useAppDate().code())
        assertEquals("", JhPreference.token)

        // The login request itself fails: the call still ends with the 401 instead of hanging.
        System.setProperty("bikemeter.server", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        try {
            assertEquals(401, useAppDate().code())
        } finally {
            System.setProperty("bikemeter.server", server.baseUrl)
        }
    }
}
