/*
 * Koin module supplying one Retrofit ApiService and an ApiRepository built on it. The service runs
 * over an OkHttp client with a response cache in the app cache directory, fixed timeouts, a
 * TokenAuthenticator, and an interceptor that adds the stored token as the Authorization header on
 * every request.
 */
package net.torvilin.bikemeter.di

import android.content.Context
import java.io.IOException
import java.util.concurrent.TimeUnit
import net.torvilin.bikemeter.api.ApiService
import net.torvilin.bikemeter.api.TokenAuthenticator
import net.torvilin.bikemeter.repository.ApiRepository
import net.torvilin.bikemeter.util.JhPreference
import net.torvilin.bikemeter.util.toServerUrl
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val networkModule = module {
    single {
        Retrofit.Builder()
            .client(getOkHttpClient(androidContext()))
            .baseUrl("https://server.example/".toServerUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
    // get() resolves the ApiService single declared above.
    single { ApiRepository(get()) }
}

fun getOkHttpClient(context: Context): OkHttpClient {
    val cacheDir = context.cacheDir
    // 10 MiB response cache
    val cache = Cache(cacheDir, 10485760L)
    return OkHttpClient.Builder()
        .cache(cache)
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(2, TimeUnit.MINUTES)
        .writeTimeout(10, TimeUnit.MINUTES)
        .authenticator(TokenAuthenticator())
        .addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                // The token is read on each request, so a new value in JhPreference applies to the
                // next call without rebuilding the client.
                val key: String = JhPreference.token
                val request: Request =
                    chain.request().newBuilder().addHeader("Authorization", key).build()
                return chain.proceed(request)
            }
        }).build()
}
