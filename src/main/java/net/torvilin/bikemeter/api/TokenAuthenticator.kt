/*
 * Refreshes the auth token when OkHttp receives an authentication challenge, then retries the
 * failed request with the new token. authenticate blocks the calling OkHttp thread while nested
 * GlobalScope coroutines log in again with the user id and password stored in JhPreference. A
 * token is stored in JhPreference only when the login response carries result "1". Any other
 * outcome, including an exception, yields null, and returning null tells OkHttp to stop retrying.
 */
package net.torvilin.bikemeter.api

import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.torvilin.bikemeter.util.JhPreference
import net.torvilin.bikemeter.util.LOG
import net.torvilin.bikemeter.util.toServerUrl
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class TokenAuthenticator : Authenticator {
    /**
     * This client is built without an authenticator, so a 401 from the login call itself does not
     * re-enter this class.
     */
    private val okHttp : OkHttpClient

    init {
        okHttp = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(2, TimeUnit.MINUTES)
            .writeTimeout(10, TimeUnit.MINUTES)
            .build()
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        LOG.e("HTTP authenticate", route?.address, response.body)
        val curToken = JhPreference.token
        val task = GlobalScope.async(Dispatchers.Default) {
            getNewDeviceToken(curToken)
        }
        // Block the OkHttp thread until a new token has been fetched
        val token = runBlocking {
            task.await()
        }
        // A null token returns null, so OkHttp delivers the original 401 response instead of
        // retrying.
        return token?.let {
            getRequest(response, it)
        }
    }

    private suspend fun getNewDeviceToken(refreshToken: String?): String? {
        // 1 new access token 발급
        val task = GlobalScope.async(Dispatchers.Default) {
            callApiNewDeviceToken(refreshToken)
        }
        return task.await()
    }

    /**
     * suspendCoroutine turns the launched callback into a suspending result, so every branch below
     * must resume the continuation or the waiting runBlocking never returns.
     */
    private suspend fun callApiNewDeviceToken(refreshToken: String?) = suspendCoroutine<String?> { continuation ->
        GlobalScope.launch {
            try {
                // Create webService
                val apiService = createWebService<ApiService>()

                val user_id = JhPreference.userId
                val pwd = JhPreference.userPassword
                // request
                val response = apiService.getToken(user_id, pwd)

                val body = response.body()
                LOG.e("HTTP RES ", body?.result)
                if (response.isSuccessful && body != null) {
                    // The token is saved before resuming, so requests issued after the retry read
                    // the new value.
                    if(body.result.equals("1")) {
                        JhPreference.token = body.token
                        continuation.resume(body.token)
                    }
                    else {
                        continuation.resume(null)
                    }
                }
                else {
                    continuation.resume(null)
                }
            } catch (e: Exception) {
                // A login that fails to complete gives up like a rejected one, so the OkHttp thread
                // waiting above is released.
                LOG.e(e)
                continuation.resume(null)
            }
        }
    }

    /**
     * A new Retrofit instance is built on each refresh, reusing okHttp's timeouts.
     */
    private inline fun <reified T> createWebService(): T {
        val retrofit = Retrofit.Builder()
            .baseUrl("https://api.example/".toServerUrl())
            .client(okHttp)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(T::class.java)
    }

    /**
     * Removing the header first leaves exactly one Authorization header, holding the bare token
     * with no scheme prefix.
     */
    private fun getRequest(response: Response, token: String) : Request {
        val request = response.request.newBuilder()
            .removeHeader("Authorization")
            .addHeader("Authorization", token)
            .build()
        return request
    }
}
