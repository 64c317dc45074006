/*
 * Exposes stored app and user values as Kotlin properties, each mapped to one key in the single
 * "bikemeter" SharedPreferences file reached through JhApplication.context. Every getter and
 * setter goes through a private typed helper that reopens that file on each call. Setters use
 * apply, which updates the in-memory values at once and writes to disk in the background. The uuid
 * value is generated and saved on its first read, and userId, userPassword and nickName fall back
 * to it when they are unset, so JhApplication.context must be ready before any property is
 * touched.
 */
package net.torvilin.bikemeter.util

import android.content.Context
import android.content.SharedPreferences

import java.util.UUID

import net.torvilin.bikemeter.JhApplication

object JhPreference {
    /**
     * Reads false until a value has been stored.
     */
    var isTokenRefresh: Boolean
        get() = getBoolean(DEFAULT_PREFERENCE_NAME, KEY_TOKEN_REFRESH, false)
        set(value) = setBoolean(DEFAULT_PREFERENCE_NAME, KEY_TOKEN_REFRESH, value)

    private const val KEY_TOKEN_REFRESH = "token_refresh"

    /**
     * The elvis operator turns the nullable platform result into a non-null String; an unset token
     * reads as "".
     */
    var fcmToken: String
        get() = getString(DEFAULT_PREFERENCE_NAME, KEY_FCM_TOKEN, "") ?: ""
        set(value) = setString(DEFAULT_PREFERENCE_NAME, KEY_FCM_TOKEN, value)

    private const val KEY_FCM_TOKEN = "fcm_token"

    /**
     * The default argument is evaluated before the lookup, so every read runs the uuid getter even
     * when user_id exists. On a fresh install, the first read creates and saves a UUID under
     * "uuid" and returns it, while "user_id" itself stays unset.
     */
    var userId: String
        get() = getString(DEFAULT_PREFERENCE_NAME, KEY_USER_ID, uuid) ?: ""
        set(value) = setString(DEFAULT_PREFERENCE_NAME, KEY_USER_ID, value)

    private const val KEY_USER_ID = "user_id"

    /**
     * Uses the same uuid fallback as userId, so on a fresh install both return the same generated
     * value.
     */
    var userPassword: String
        get() = getString(DEFAULT_PREFERENCE_NAME, KEY_USER_PASSWORD, uuid) ?: ""
        set(value) =
            setString(DEFAULT_PREFERENCE_NAME, KEY_USER_PASSWORD, value)

    /**
     * The stored key text must stay exactly as written, or values saved earlier can no longer be
     * found.
     */
    private const val KEY_USER_PASSWORD = "user_passowrd"

    var token: String
        get() = getString(DEFAULT_PREFERENCE_NAME, KEY_TOKEN, "") ?: ""
        set(value) = setString(DEFAULT_PREFERENCE_NAME, KEY_TOKEN, value)

    private const val KEY_TOKEN = "token"

    /**
     * An unset nickname reads as the generated uuid string.
     */
    var nickName: String
        get() = getString(DEFAULT_PREFERENCE_NAME, KEY_NICK_NAME, uuid) ?: ""
        set(value) = setString(DEFAULT_PREFERENCE_NAME, KEY_NICK_NAME, value)

    private const val KEY_NICK_NAME = "nick_name"

    var hasUser: Boolean
        get() = getBoolean(DEFAULT_PREFERENCE_NAME, KEY_HAS_USER, false)
        set(value) = setBoolean(DEFAULT_PREFERENCE_NAME, KEY_HAS_USER, value)

    private const val KEY_HAS_USER = "has_user"

    /**
     * An unset value reads as the current clock time, so it changes from one read to the next
     * until a value is saved.
     */
    var lastUseDate: Long
        get() = getLong(DEFAULT_PREFERENCE_NAME, KEY_LAST_USE_DATE, System.currentTimeMillis())
        set(value) = setLong(DEFAULT_PREFERENCE_NAME, KEY_LAST_USE_DATE, value)

    private const val KEY_LAST_USE_DATE = "last_use_date"

    /**
     * Creates the device-wide random identifier lazily and persists it, so later reads return the
     * same string.
     */
    var uuid: String
        get() = getString(DEFAULT_PREFERENCE_NAME, RAND_UUID, "").let {
            // uuid가 없을 시 새로 생성
            if (it == "" || it == null) {
                val newRand = UUID.randomUUID().toString()
                setString(DEFAULT_PREFERENCE_NAME, RAND_UUID, newRand)
                newRand
            } else it
        }
        set(value) = setString(DEFAULT_PREFERENCE_NAME, RAND_UUID, value)

    private const val RAND_UUID = "uuid"

    var showHelp: Boolean
        get() = getBoolean(DEFAULT_PREFERENCE_NAME, KEY_SHOW_HELP, false)
        set(value) = setBoolean(DEFAULT_PREFERENCE_NAME, KEY_SHOW_HELP, value)

    private const val KEY_SHOW_HELP = "show_help"

    var monthTime: Long
        get() = getLong(DEFAULT_PREFERENCE_NAME, KEY_MONTH_TIME, 0)
        set(value) = setLong(DEFAULT_PREFERENCE_NAME, KEY_MONTH_TIME, value)

    private const val KEY_MONTH_TIME = "month_time"

    var monthDistance: Float
        get() = getFloat(DEFAULT_PREFERENCE_NAME, KEY_MONTH_DISTANCE, 0f)
        set(value) = setFloat(DEFAULT_PREFERENCE_NAME, KEY_MONTH_DISTANCE, value)

    private const val KEY_MONTH_DISTANCE = "month_distance"

    var totalTime: Long
        get() = getLong(DEFAULT_PREFERENCE_NAME, TOTAL_TIME, 0)
        set(value) = setLong(DEFAULT_PREFERENCE_NAME, TOTAL_TIME, value)

    private const val TOTAL_TIME = "total_time"

    var totalDistance: Float
        get() = getFloat(DEFAULT_PREFERENCE_NAME, TOTAL_DISTANCE, 0f)
        set(value) = setFloat(DEFAULT_PREFERENCE_NAME, TOTAL_DISTANCE, value)

    private const val TOTAL_DISTANCE = "total_distance"

    /**
     * Nullable, unlike the other strings. An unset key reads as "".
     */
    var searchDate: String?
        get() = getString(DEFAULT_PREFERENCE_NAME, MAP_SEARCH_DATE, "")
        set(value) = setString(DEFAULT_PREFERENCE_NAME, MAP_SEARCH_DATE, value)

    private const val MAP_SEARCH_DATE = "search_date"

    /**
     * Every property shares this one file name, so all keys must be unique within it.
     */
    private const val DEFAULT_PREFERENCE_NAME = "bikemeter"

    private fun getFloat(name: String, key: String, defaultValue: Float): Float {
        val pref: SharedPreferences =
            JhApplication.context.getSharedPreferences(name, Context.MODE_PRIVATE)
        return pref.getFloat(key, defaultValue)
    }

    private fun setFloat(name: String, key: String, value: Float) {
        val pref: SharedPreferences =
            JhApplication.context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = pref.edit()
        editor.putFloat(key, value)
        editor.apply()
    }

    /**
     * Each key must always be read with the same type it was written with, since SharedPreferences
     * throws ClassCastException on a mismatch.
     */
    private fun getLong(name: String, key: String, defaultValue: Long): Long {
        val pref: SharedPreferences =
            JhApplication.context.getSharedPreferences(name, Context.MODE_PRIVATE)
        return pref.getLong(key, defaultValue)
    }

    private fun setLong(name: String, key: String, value: Long) {
        val pref: SharedPreferences =
            JhApplication.context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = pref.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    /**
     * Returns defaultValue only when the key is absent. A stored value is returned as is.
     */
    private fun getString(name: String, key: String, defaultValue: String?): String? {
        val pref: SharedPreferences =
            JhApplication.context.getSharedPreferences(name, Context.MODE_PRIVATE)
        return pref.getString(key, defaultValue)
    }

    /**
     * Passing null here removes the key, so the next read falls back to the caller's default.
     */
    private fun setString(name: String, key: String, value: String?) {
        val pref: SharedPreferences =
            JhApplication.context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = pref.edit()
        editor.putString(key, value)
        editor.apply()
    }

    private fun getInt(name: String, key: String, defaultValue: Int): Int {
        val pref: SharedPreferences =
            JhApplication.context.getSharedPreferences(name, Context.MODE_PRIVATE)
        return pref.getInt(key, defaultValue)
    }

    /**
     * Follows the same open, edit and apply pattern as the other setters.
     */
    private fun setInt(name: String, key: String, value: Int) {
        val pref: SharedPreferences =
            JhApplication.context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = pref.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    private fun getBoolean(name: String, key: String, defaultValue: Boolean): Boolean {
        val pref: SharedPreferences =
            JhApplication.context.getSharedPreferences(name, Context.MODE_PRIVATE)
        return pref.getBoolean(key, defaultValue)
    }

    /**
     * apply does not report failure, so callers get no signal if the disk write does not complete.
     */
    private fun setBoolean(name: String, key: String, value: Boolean) {
        val pref: SharedPreferences =
            JhApplication.context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = pref.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }
}
