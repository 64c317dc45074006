package net.torvilin.bikemeter.ui.activity.widget

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on only when the previous one was at least INTERVAL ms earlier, so a double tap
 * does not run the action twice.
 */
class OnSingleClickListener(private val onSingleClick: (View) -> Unit) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < INTERVAL) return
        lastClickTime = now
        onSingleClick(v)
    }

    companion object {
        private const val INTERVAL = 1000L
    }
}
