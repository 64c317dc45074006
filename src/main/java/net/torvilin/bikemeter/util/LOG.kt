package net.torvilin.bikemeter.util

import android.util.Log

/**
 * Logs any values joined by spaces under one tag; a Throwable among them also prints its stack.
 */
object LOG {
    private const val TAG = "bikemeter"

    fun d(vararg values: Any?) {
        Log.d(TAG, join(values))
    }

    fun w(vararg values: Any?) {
        Log.w(TAG, join(values), values.filterIsInstance<Throwable>().firstOrNull())
    }

    fun e(vararg values: Any?) {
        Log.e(TAG, join(values), values.filterIsInstance<Throwable>().firstOrNull())
    }

    private fun join(values: Array<out Any?>) = values.joinToString(" ")
}
