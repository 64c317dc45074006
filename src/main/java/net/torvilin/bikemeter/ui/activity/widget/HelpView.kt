/*
 * Draws an outline, a label and, optionally, an arrow for each entry that addView stored,
 * redrawing them on every onDraw pass. addView only appends and calls invalidate, so entries build
 * up in order. onDraw reloads both paints from font and stroke, then converts each target's screen
 * position into this view's coordinates by subtracting this view's own screen origin. Entries with
 * a null view are skipped.
 */
package net.torvilin.bikemeter.ui.activity.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.view.View
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import net.torvilin.bikemeter.JhApplication
import net.torvilin.bikemeter.util.dpToPx

/**
 * Full-screen help overlay: each added view is outlined where it sits on screen, and its text is
 * drawn at that place moved by the given left/top, with an arrow from the text to the view.
 */
class HelpView(context: Context) : View(context) {

    enum class ARROW { STRAIGHT, CURVE }

    class Font(val size: Float = 16.dpToPx().toFloat(), val color: Int = Color.WHITE, val typeface: Typeface? = JhApplication.mTypeface)

    var isArrow = true
    var stroke = 2.dpToPx().toFloat()
    var arrowType = ARROW.STRAIGHT
    var font = Font()

    private class Item(val view: View?, val text: String, val left: Float, val top: Float)

    private val items = ArrayList<Item>()
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun addView(v: View?, txt: String, left: Float, top: Float) {
        items.add(Item(v, txt, left, top))
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val origin = IntArray(2)
        // Both positions are on screen, so subtracting this origin gives canvas coordinates: a
        // target at screen (100, 300), with this view at (0, 80), is outlined from (100, 220).
        getLocationOnScreen(origin)
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = stroke
        linePaint.color = font.color
        textPaint.color = font.color
        textPaint.textSize = font.size
        textPaint.typeface = font.typeface
        for (item in items) {
            val view = item.view ?: continue
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val target = RectF(
                (location[0] - origin[0]).toFloat(), (location[1] - origin[1]).toFloat(),
                (location[0] - origin[0] + view.width).toFloat(), (location[1] - origin[1] + view.height).toFloat()
            )
            canvas.drawRoundRect(target, stroke * 2, stroke * 2, linePaint)
            val textX = target.left + item.left
            // left and top offset the label from the target's top-left corner. textY is the text
            // baseline, so a negative top lifts the label above the target.
            val textY = target.top + item.top
            canvas.drawText(item.text, textX, textY, textPaint)
            // The arrow starts at the middle of the label's baseline and ends at the target's
            // centre; for example, text at x 50 measuring 80 px starts the arrow at x 90.
            if (isArrow) drawArrow(canvas, textX + textPaint.measureText(item.text) / 2, textY, target.centerX(), target.centerY())
        }
    }

    private fun drawArrow(canvas: Canvas, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val path = Path()
        path.moveTo(fromX, fromY)
        val angle: Double
        if (arrowType == ARROW.CURVE) {
            // The control point (toX, fromY) makes the curve leave level and arrive vertically, so
            // the head angle is taken straight up or down: atan2 with x 0 gives ±π/2, or 0 when
            // both points share a y.
            path.quadTo(toX, fromY, toX, toY)
            angle = atan2((toY - fromY).toDouble(), 0.0)
        } else {
            path.lineTo(toX, toY)
            angle = atan2((toY - fromY).toDouble(), (toX - fromX).toDouble())
        }
        // Each barb is five strokes long and spreads π/6 to either side of the reversed arrow
        // direction, pointing back from the tip.
        val head = stroke * 5
        path.moveTo(toX, toY)
        path.lineTo(toX - head * cos(angle - Math.PI / 6).toFloat(), toY - head * sin(angle - Math.PI / 6).toFloat())
        path.moveTo(toX, toY)
        path.lineTo(toX - head * cos(angle + Math.PI / 6).toFloat(), toY - head * sin(angle + Math.PI / 6).toFloat())
        canvas.drawPath(path, linePaint)
    }
}
