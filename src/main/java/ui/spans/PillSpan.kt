/*
 * Draws a span's text inside a filled rounded rectangle, replacing normal text rendering. getSize
 * reserves the text width plus padding and keeps the line's font metrics. draw then paints the
 * background across that width and centres the text in it. Colours and dimensions are resolved
 * once from resources when the span is created.
 */
package ui.spans

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import core.DividerColorRes
import core.DividerSizeRes
import scoreboard.DimensionRes
import util.ColorHelper

internal class PillSpan(context: Context) : ReplacementSpan() {

    private val padding = context.resources.getDimensionPixelSize(DividerSizeRes.spanPadding)

    private val radius = context.resources.getDimension(DimensionRes.pillRadius)

    private val backgroundColor = ColorHelper.resolveColor(context, DividerColorRes.pillBackground)

    private val textColor = ColorHelper.resolveColor(context, DividerColorRes.pillText)

    private fun measureTextWidth(paint: Paint, text: CharSequence?, start: Int, end: Int): Float {
        return paint.measureText(text, start, end)
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val rextWidth = measureTextWidth(paint, text, start, end)
        // The pill covers the text width plus padding, matching the width getSize reports. For
        // example, 40px text with 8px padding gives a 48px pill.
        val rectEnd = x + rextWidth + padding
        val rect = RectF(x, top.toFloat(), rectEnd, bottom.toFloat())

        // The shared paint's colour is switched before each drawing step, background first so the
        // text lands on top.
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, radius, radius, paint)

        // Pill midpoint minus half the text width. With x=0, 40px text and 8px padding, the text
        // starts at 4, leaving 4px on each side.
        val textLocation = (x + rectEnd) / 2f - measureTextWidth(paint, text, start, end) / 2f
        paint.color = textColor
        canvas.drawText(text.toString(), start, end, textLocation, y.toFloat(), paint)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Copies the paint's own metrics, so the pill does not change the line height.
        fm?.apply {
            val fontMetrics = paint.fontMetricsInt
            top = fontMetrics.top
            ascent = fontMetrics.ascent
            descent = fontMetrics.descent
            bottom = fontMetrics.bottom
        }
        // Rounded width plus padding. For 39.6px text and 8px padding this reserves 48px.
        return Math.round(measureTextWidth(paint, text, start, end)) + padding
    }
}
