/*
 * Draws a span's text as a rounded-rectangle badge. getSize reserves the badge's width and copies
 * the paint's font metrics, so the line keeps its normal height. draw then paints the background
 * and centres the text within that same width. Both go through measureTextWidth, so the space
 * reserved and the badge drawn always agree. Colors and dimensions are read from resources once,
 * when the span is constructed.
 */
package app.ui.cardcount

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.core.content.ContextCompat
import colors.DividerColorRes
import kotlin.math.max
import kotlin.math.roundToInt
import app.resources3.DimenRes

class CardCountSpan(context: Context) : ReplacementSpan() {

    private val horizontalPadding = context.resources.getDimension(DimenRes.dimenPrimary)
    private val cornerRadius = context.resources.getDimension(DimenRes.dimenSecondary)
    private val backgroundColor = ContextCompat.getColor(context, DividerColorRes.cardCountBackground)
    private val textColor = ContextCompat.getColor(context, DividerColorRes.cardCountText)

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val width = x + this.measureTextWidth(paint, text, start, end)
        val rect = RectF(x, top.toFloat(), width, bottom.toFloat()).apply {
            // Insetting shrinks each side by horizontalPadding, so the badge is narrower than the
            // reserved width by twice the padding: a width of 40 with padding 4 gives a badge from
            // x+4 to x+36.
            inset(horizontalPadding, 0F)
        }

        // The caller's paint is changed in place and is left set to textColor after draw returns.
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        paint.color = textColor
        // The real text width is used here, not the padded minimum, so a "5" sits centred in a box
        // as wide as "11".
        val textWidth = paint.measureText(text, start, end)
        // Center the text inside the measured badge width
        val centerX = x + this.measureTextWidth(paint, text, start, end) / 2
        canvas.drawText(text.toString(), start, end, centerX - textWidth / 2, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        // fm is null when the caller wants only the width, so the metrics are copied only when
        // asked for.
        fm?.let { fontMetrics ->
            paint.fontMetricsInt.let { metrics ->
                fontMetrics.top = metrics.top
                fontMetrics.ascent = metrics.ascent
                fontMetrics.descent = metrics.descent
                fontMetrics.bottom = metrics.bottom
            }
        }

        return this.measureTextWidth(paint, text, start, end).roundToInt()
    }

    // The badge is never narrower than a two-digit count
    private fun measureTextWidth(paint: Paint, text: CharSequence?, start: Int, end: Int): Float {
        // Given "7", which measures narrower than "11", the width of "11" is used; given "123",
        // its own larger width wins.
        return max(paint.measureText(referenceCardCount, 0, referenceCardCount.length), paint.measureText(text, start, end))
    }

    companion object {

        private const val referenceCardCount = "11"
    }
}
