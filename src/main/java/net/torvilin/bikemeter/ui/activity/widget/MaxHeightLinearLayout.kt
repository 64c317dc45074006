/*
 * Caps height by rewriting the height spec before LinearLayout measures. Assigning maxHeight calls
 * requestLayout, so a new cap takes effect on the next pass. Zero or negative values leave the
 * spec unchanged.
 */
package net.torvilin.bikemeter.ui.activity.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A LinearLayout that never measures taller than maxHeight pixels; 0 means no limit.
 */
class MaxHeightLinearLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var maxHeight = 0
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var spec = heightMeasureSpec
        if (maxHeight > 0) {
            val size = View.MeasureSpec.getSize(heightMeasureSpec)
            // UNSPECIFIED carries no usable size, so the cap alone applies; otherwise the smaller
            // value wins, e.g. EXACTLY 800 with maxHeight 500 becomes AT_MOST 500.
            val limit = if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) maxHeight else minOf(size, maxHeight)
            spec = View.MeasureSpec.makeMeasureSpec(limit, View.MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, spec)
    }
}
