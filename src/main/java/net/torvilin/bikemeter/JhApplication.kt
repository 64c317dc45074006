/*
 * Sets up the app process: it keeps a static reference to itself, starts Koin with the network and
 * view-model modules, and loads a shared typeface. It then runs start-up sync work on an IO
 * coroutine. That work registers a temporary user if needed, resets the monthly counters when the
 * month has changed, records the use date on the server, and uploads the FCM push token until one
 * upload succeeds.
 */
package net.torvilin.bikemeter

import android.app.Activity
import android.app.Application
import android.graphics.Typeface
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessaging
import net.torvilin.bikemeter.api.ApiService
import net.torvilin.bikemeter.di.networkModule
import net.torvilin.bikemeter.di.viewModelModule
import net.torvilin.bikemeter.util.JhPreference
import net.torvilin.bikemeter.util.LOG
import net.torvilin.bikemeter.util.getCurrentMonth
import net.torvilin.bikemeter.util.getMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class JhApplication : Application(), Application.ActivityLifecycleCallbacks{

    /**
     * Resolved lazily by Koin, so it is first touched inside the coroutine, after startKoin has
     * registered the modules.
     */
    private val apiService by inject<ApiService>()

    var isForeground = false
        private set

    companion object {
        /**
         * Assigned at the start of onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context : JhApplication
            private set
        var mTypeface : Typeface? = null
    }

    override fun onCreate() {
        super.onCreate()
        context = this

        startKoin {
            androidContext(applicationContext)
            // uuid 생성을 위해 context 생성 이후에 호출 필요
            JhPreference.uuid

            modules(networkModule, viewModelModule)
        }

        // The null check keeps the typeface to one load per process, because the companion field
        // outlives any single onCreate call.
        if (mTypeface == null) {
            mTypeface = Typeface.createFromAsset(assets, "font.ttf.mp3")
        }

        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (!JhPreference.hasUser) {
                    val response = apiService.insertTempUser()
                    // Only a body whose result is "1" marks the user as created; a null body or
                    // any other value leaves it false, so the next launch tries again.
                    JhPreference.hasUser = response.body()?.result == "1"
                }

                // This check must run before lastUseDate is overwritten below. For example, if the
                // app was last used in March and is now opened in April, the counters are zeroed;
                // writing the date first would hide the month change.
                if (JhPreference.lastUseDate.getMonth() != getCurrentMonth()) {
                    JhPreference.monthTime = 0
                    JhPreference.monthDistance = 0f
                }

                JhPreference.lastUseDate = System.currentTimeMillis()
                apiService.useAppDate()

                // The flag becomes true only after a successful upload, so every launch fetches
                // the token again until the server accepts it.
                if (!JhPreference.isTokenRefresh) {
                    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            LOG.w("Fetching FCM registration token failed", task.exception)
                            return@addOnCompleteListener
                        }

                        // Get new FCM registration token
                        val token = task.result.toString()

                        LOG.d("TOKEN ", token)
                        JhPreference.fcmToken = token

                        // This runs after the outer try has finished, so it catches its own
                        // failure, which the next launch retries.
                        CoroutineScope(Dispatchers.IO).launch {
                            try {
                                // Sends the value just stored in preferences, which is the token
                                // from this task.
                                val response = apiService.updatePushToken(push_token = JhPreference.fcmToken)
                                if (response.isSuccessful) {
                                    JhPreference.isTokenRefresh = true
                                }
                            } catch (e : Exception) {
                                LOG.e(e)
                            }
                        }
                    }
                }
            } catch (e : Exception) {
                // Any exception thrown before this point, such as a failed insertTempUser call,
                // skips every later step for this launch.
                LOG.e(e)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
    }

}
