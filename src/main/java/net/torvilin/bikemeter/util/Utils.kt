/*
 * Collects small helpers shared across the app: date-string formatting, random strings, recursive
 * font setup, status bar, navigation bar and screen size measurement, a click listener hook,
 * whitespace checks, resource lookups, dp/px conversion, HTTP fetching and server URL rewriting.
 * Most resource and display helpers read from the shared JhApplication.context, so they depend on
 * it being available when called. getStringFromUrl builds on getInputStreamFromUrl, the
 * screen-size helpers on getNavigationBarHeight and hasNavigationBar, and isEmpty on isEmptyTrim.
 * The network helpers log failures and then rethrow them to the caller.
 */
package net.torvilin.bikemeter.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.core.content.ContextCompat

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import kotlin.math.roundToInt

import net.torvilin.bikemeter.JhApplication
import net.torvilin.bikemeter.ui.activity.widget.OnSingleClickListener

/*** -------------------------------------------------
 *                      DateTime
 * ------------------------------------------------ */
fun Long.getMonth() : String {
    // Treats the receiver as milliseconds since the epoch and formats it in the device's default
    // time zone, so a timestamp near a month boundary can give different months in different
    // zones.
    val date = Date(this)

    // "MM" yields a zero-padded two-digit month such as "03", the same form getCurrentMonth
    // returns, so the two results can be compared as strings.
    val sdf = SimpleDateFormat("MM")

    return sdf.format(date)
}

fun getCurrentMonth() : String {
    // Gives the same result as calling getMonth on System.currentTimeMillis().
    val date = Date(System.currentTimeMillis())

    val sdf = SimpleDateFormat("MM")

    return sdf.format(date)
}

fun String.dateDisplay() : String {
    // The trailing 'Z' marks UTC, so the text is read in UTC and shown in the device's zone.
    // Input that doesn't match throws ParseException, and nothing here catches it.
    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    formatter.timeZone = TimeZone.getTimeZone("UTC")
    val value = formatter.parse(this)
    // The output keeps only month, day, hour and minute in the device's zone; the year, seconds
    // and milliseconds are dropped.
    val getFormatter = SimpleDateFormat("MM/dd HH:mm")

    return getFormatter.format(value.time)
}

/** 랜덤 문자열 생성 */
fun getRandomString(length: Int): String {
    // The pool holds 62 characters: 26 lowercase, 26 uppercase and 10 digits.
    val charPool : List<Char> = ('a'..'z') + ('A'..'Z') + ('0'..'9')

    // A length of zero or less gives an empty range, so the result is an empty string.
    return (1..length)
        .map { charPool.random() }
        .joinToString("")
}

/** 글로벌 폰트 설정 */
fun setGlobalFont(root: ViewGroup) {
    val childCount = root.childCount
    for(i in 0 until childCount) {
        val v = root.getChildAt(i)
        // This check comes first, so TextView subclasses such as Button or EditText get the
        // typeface too; views that are neither a TextView nor a ViewGroup are left alone.
        if(v is TextView) {
            v.typeface = JhApplication.mTypeface
        } else if (v is ViewGroup) {
            setGlobalFont(v)
        }
    }
}

/** 기기에 따른 상태바 높이 반환 */
fun getStatusBarHeight(context: Context): Double {
    // getIdentifier returns 0 when the resource doesn't exist, which leads to the 0.0 result.
    val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if(resourceId > 0) {
        context.resources.getDimensionPixelSize(resourceId).toDouble()
    } else 0.0
}

/** 기기에 따른 네비게이션 바 높이 반환 */
fun getNavigationBarHeight(): Int {
    // When no navigation bar is detected, the dimension lookup is skipped and 0 is returned.
    return if (!hasNavigationBar()) {
        0
    } else JhApplication.context.resources.getDimensionPixelSize(
        JhApplication.context.resources.getIdentifier("navigation_bar_height", "dimen", "android"))

}

/** 네비게이션 바 여부 Check */
fun hasNavigationBar(): Boolean {
    // On API 17 and up, the full panel size is compared with the size usable by the app; for
    // example, a real size of 1080x2340 against a usable size of 1080x2214 returns true.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        val display = getWindowManager().defaultDisplay
        val realDisplayMetrics = Point()
        display.getRealSize(realDisplayMetrics)
        val currentWidth = realDisplayMetrics.x
        val currentHeight = realDisplayMetrics.y
        val point = Point()
        display.getSize(point)
        val width = point.x
        val height = point.y
        return currentWidth != width || currentHeight != height
    } else {
        // Older devices are treated as having an on-screen bar only when they have neither a
        // hardware menu key nor a back key.
        val hasMenuKey = ViewConfiguration.get(JhApplication.context).hasPermanentMenuKey()
        val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
        return !hasMenuKey && !hasBackKey
    }
}

/** WindowManager 반환 */
fun getWindowManager(): WindowManager {
    return JhApplication.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
}

/** Screen 너비 구하기 */
fun getScreenWidth(context: Context, isIncludeNav : Boolean): Int {
    return if(isIncludeNav) {
        // The navigation bar height, which is 0 when there is no bar, is added to widthPixels; for
        // example, 1080 plus 126 gives 1206.
        context.resources.displayMetrics.widthPixels + getNavigationBarHeight()
    } else {
        context.resources.displayMetrics.widthPixels
    }
}

/** Screen 높이 구하기 */
fun getScreenHeight(isIncludeNav : Boolean): Int {
    return if(isIncludeNav) {
        // For example, a heightPixels of 2214 plus a 126-pixel bar gives 2340.
        JhApplication.context.resources.displayMetrics.heightPixels + getNavigationBarHeight()
    } else {
        JhApplication.context.resources.displayMetrics.heightPixels
    }
}

/*** -------------------------------------------------
 *                      View
 * ------------------------------------------------ */
fun View.setSingleClickListener(onSingleClick: (View) -> Unit) {
    // Each click goes through OnSingleClickListener, which decides when the lambda runs; the
    // lambda receives the clicked view.
    setOnClickListener(OnSingleClickListener { onSingleClick(it) })
}

/*** -------------------------------------------------
 *                      String
 * ------------------------------------------------ */
/** 값이 빈값인지 Check */
fun String.isEmptyTrim(): Boolean {
    // Scans in two phases: startIndex moves forward past leading blanks, and once a non-blank
    // character is found, endIndex moves back past trailing blanks. An empty string skips the loop
    // and returns true, while "  a " ends with start and end both at 2 and returns false.
    var startIndex = 0
    var endIndex = this.length - 1
    var startFound = false

    while (startIndex <= endIndex) {
        val index = if (!startFound) startIndex else endIndex
        // Every character whose code is at or below 0x20 counts as blank, meaning space, tab,
        // newline and other control characters; Unicode spaces above 0x20, such as the
        // non-breaking space, do not.
        val match = this[index].toInt() <= 0x20

        if (!startFound) {
            if (!match) startFound = true
            else startIndex += 1
        } else {
            if (!match) break
            else endIndex -= 1
        }
    }

    return this.subSequence(startIndex, endIndex + 1).toString().isEmpty()
}

fun String.getDate_hhmmss() : String {
    val transFormat : SimpleDateFormat
    // Text containing both 'T' and 'Z' is parsed as UTC in ISO form; any other text is parsed as a
    // plain date-time in the device's zone.
    if (this.contains("T") && this.contains("Z")) {
        transFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        transFormat.timeZone = TimeZone.getTimeZone("UTC")
    } else {
        transFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }

    return try {
        val date = transFormat.parse(this)
        // Formatting uses the device's default zone, so UTC input is shown as local time of day.
        SimpleDateFormat("HH:mm:ss").format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
        // When parsing fails, the input string is returned unchanged instead of throwing.
        this
    }
}

/**
 * Uses the same two-phase scan as String.isEmptyTrim, for any CharSequence.
 */
fun CharSequence.isEmptyTrim(): Boolean {
    var startIndex = 0
    var endIndex = this.length - 1
    var startFound = false

    while (startIndex <= endIndex) {
        val index = if (!startFound) startIndex else endIndex
        val match = this[index].toInt() <= 0x20

        if (!startFound) {
            if (!match) startFound = true
            else startIndex += 1
        } else {
            if (!match) break
            else endIndex -= 1
        }
    }

    return this.subSequence(startIndex, endIndex + 1).isEmpty()
}

/*** -------------------------------------------------
 *                      Resource
 * ------------------------------------------------ */
/** 리소스 값 : Dimension 값 가져오기 */
fun Int.getDimen() : Int {
    val resources = JhApplication.context.resources
    return if (resources != null) {
        // getDimension returns scaled pixels, and pxToDp divides the density back out before
        // rounding; for example, a 16dp resource at 420 dpi gives 42 px, then 16.0, then 16.
        resources.getDimension(this).pxToDp().roundToInt()
    } else 0
}

/** 리소스 값 : Color 값 가져오기 */
fun Int.getColor(): Int {
    // This 0 is returned whenever the context or its resources are null.
    var color = 0x000000
    val context = JhApplication.context
    if (context != null) {
        val resources = context.resources
        if (resources != null) {
            color = when {
                // API 23 and up go through ContextCompat; older versions use the deprecated
                // Resources.getColor without a theme.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ->
                    ContextCompat.getColor(context, this)
                else -> resources.getColor(this)
            }
        }
    }
    return color
}

/** 리소스 값 : String 값 가져오기 */
fun Int.getString(): String {
    // An empty string is returned when the context or resources are unavailable.
    var string = ""
    val context = JhApplication.context
    if (context != null) {
        val resources = context.resources
        if (resources != null) {
            string = resources.getString(this)
        }
    }
    return string
}

/** 리소스 값 : Drawable 값 가져오기 */
fun Int.getDrawable(): Drawable? {
    // The result stays null when the context or resources are missing, or when the lookup itself
    // returns null.
    var drawable: Drawable? = null
    val context = JhApplication.context
    if (context != null) {
        val resources = context.resources
        if (resources != null) {
            drawable = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> ContextCompat.getDrawable(JhApplication.context, this)
                else -> resources.getDrawable(this)
            }
        }
    }
    return drawable
}

/** 리소스 값 : ColorStateList 값 가져오기 */
@Suppress("DEPRECATION")
fun Int.getColorStateList(): ColorStateList {
    // Unlike the other resource getters, this one has no null checks; on API 23 and up it passes a
    // null theme.
    val res = JhApplication.context.resources
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> res.getColorStateList(this, null)
        else -> res.getColorStateList(this)
    }
}

/*** -------------------------------------------------
 *                      Float
 * ------------------------------------------------ */
/** 리소스 값 : dp to px */
fun Float.dpToPx(): Int {
    var px = 0
    val context = JhApplication.context
    if (context != null) {
        val resources = context.resources
        if (resources != null) {
            val metrics = resources.displayMetrics
            if (metrics != null) {
                // The scale factor is densityDpi divided by 160; for example, 2.5f at 420 dpi
                // gives 6.5625, which roundToInt turns into 7. The result is 0 when the context is
                // missing.
                px = (this * (metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())).roundToInt()
            }
        }
    }
    return px
}

/** 리소스 값 : dp to px */
fun Int.dpToPx(): Int {
    var px = 0
    val context = JhApplication.context
    if (context != null) {
        val resources = context.resources
        if (resources != null) {
            val metrics = resources.displayMetrics
            if (metrics != null) {
                // For example, 16 at 420 dpi gives 42.
                px = (this * (metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())).roundToInt()
            }
        }
    }
    return px
}

/** 리소스 값 : px to dp */
fun Int.pxToDp(): Float {
    var dp = 0f
    val context = JhApplication.context
    if (context != null) {
        val resources = context.resources
        if (resources != null) {
            val metrics = resources.displayMetrics
            if (metrics != null) {
                // This is the inverse of dpToPx, with no rounding; for example, 42 at 420 dpi
                // gives 16.0f.
                dp = (this / (metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat()))
            }
        }
    }
    return dp
}

/** 리소스 값 : px to dp */
fun Float.pxToDp(): Float {
    var dp = 0f
    val context = JhApplication.context
    if (context != null) {
        val resources = context.resources
        if (resources != null) {
            val metrics = resources.displayMetrics
            if (metrics != null) {
                // This is the Float version of the same division, with 0f as the fallback.
                dp = (this / (metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat()))
            }
        }
    }
    return dp
}

/** url의 InputStream 값 가져오기 */
fun getInputStreamFromUrl(url: String): InputStream {
    // If opening the connection throws, that exception is passed on to the caller.
    lateinit var contentStream: InputStream

    try {
        val myUrl: URL = URL(url)
        // The cast only succeeds for http and https URLs; any other scheme throws, and the catch
        // block logs that exception and rethrows it.
        val conn = myUrl.openConnection() as HttpURLConnection

        with(conn) {
            requestMethod = "GET"
            doOutput = false
            doInput = true
            useCaches = false
            defaultUseCaches = false
        }

        // Reading inputStream is what connects; HttpURLConnection throws an IOException here for
        // error status codes. The caller owns the returned stream.
        contentStream = conn.inputStream
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }

    return contentStream
}

/** URL의 문자열값 가져오기 */
@Throws(UnsupportedEncodingException::class)
fun getStringFromUrl(url: String): String {
    var contentString: StringBuffer? = null

    try {
        // The bytes are decoded as UTF-8.
        val br = BufferedReader(InputStreamReader(getInputStreamFromUrl(url), "UTF-8"))
        var line: String? = null
        contentString = StringBuffer()
        do {
            line = br.readLine()
            if (line != null) {
                // readLine strips line terminators and none are added back, so "a\nb" becomes
                // "ab".
                contentString.append(line)
            }
        } while (line != null)
        // Closing the reader also closes the underlying stream; this line is only reached when
        // reading succeeds.
        br.close()

    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }

    // A failed fetch or read throws above, so only complete content is returned.
    return contentString.toString()
}

/*** -------------------------------------------------
 *                      Server
 * ------------------------------------------------ */
/**
 * When the system property bikemeter.server holds a base URL (e.g. "http://127.0.0.1:8080"), it
 * replaces this URL's scheme and host; unset, the URL stays as given.
 */
fun String.toServerUrl(): String {
    // When the property is unset, the receiver is returned as is.
    val server = System.getProperty("bikemeter.server") ?: return this
    // The trailing slash is trimmed from the server value, and the regex removes the leading
    // scheme and authority, up to the first slash, so the path and query are appended to the
    // server. A receiver without a scheme doesn't match, so it is appended whole.
    return server.trimEnd('/') + replaceFirst(Regex("^[a-zA-Z]+://[^/]+"), "")
}

/*** -------------------------------------------------
 *                      ETC
 * ------------------------------------------------ */
/** 값이 Null 인지 그리고 빈값인지 체크 */
fun isEmpty(text: CharSequence?): Boolean {
    // Null counts as empty; otherwise whitespace-only text such as "   " also returns true.
    if (text == null)
        return true

    return text.toString().isEmptyTrim()
}
