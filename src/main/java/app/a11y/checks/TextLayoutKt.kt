/*
 * Turns a text Layout into skeleton items and hands each one to a consumer, stopping after
 * maxLines lines. Spanned text is drawn into a shared recording canvas, and neighbouring records
 * with the same color, text and typeface are merged into one item. Plain text instead uses the
 * layout's line metrics and its paint's resolved color.
 */
package app.a11y.checks

import android.graphics.Color
import android.graphics.Rect
import android.text.Layout
import android.text.Spanned
import app.a11y.model.ViewNode.DetectedItem
import kotlin.math.min

private val drawRecorder = RecordingCanvas()

internal fun Layout.collectLines(maxLines: Int, consumer: (DetectedItem) -> Unit) {
    if (text is Spanned) {
        draw(drawRecorder)
        var lineCount = 0
        var lastEnd = 0
        var i = 0
        while (i < drawRecorder.records.size) {
            val item = drawRecorder.records[i]
            // Records are merged only when each one starts at the previous one's right edge, so
            // runs at 0–40 and 40–90 become one item spanning 0–90.
            for (i2 in i + 1 until drawRecorder.records.size) {
                val nextItem = drawRecorder.records[i2]
                if (item.color != nextItem.color
                    // Don't join text if there's a gap in between.
                    || item.bounds.right != nextItem.bounds.left
                    || item.text != nextItem.text
                    || item.typeface != nextItem.typeface) {
                    break
                }
                item.bounds.right = nextItem.bounds.right
                i = i2
            }
            // A new line is counted only when an item starts below the bottom of the last counted
            // line; items on the same line share that count.
            if (item.bounds.top > lastEnd) {
                lineCount++
                if (lineCount > maxLines) {
                    break
                }
                lastEnd = item.bounds.bottom
            }
            consumer(item)
            i++
        }
        drawRecorder.records.clear()
        return
    }
    // Plain text: one item per line that has any non-whitespace character.
    val textColor = paint.resolveColor()
    val alpha = Color.alpha(textColor) / 255f
    if (alpha == 0f) return
    // A line with only whitespace yields no item, while the first non-whitespace character emits
    // the whole line and ends the scan.
    for (row in 0 until min(maxLines, lineCount)) {
        val chars = text
        var index = getLineStart(row)
        val lineEnd = getLineEnd(row)
        while (index < lineEnd) {
            if (chars[index++].isWhitespace()) continue
            val lineLeft = getLineLeft(row).toInt()
            val left = lineLeft
            val top = getLineTop(row)
            val right = left + getLineMax(row).toInt()
            val bottom = getLineBottom(row)
            val lineRect = Rect(left, top, right, bottom)
            // For example, a 20 px tall line gives a typeHeight of 10.
            val typeHeight = lineRect.height() / 2
            val line = DetectedItem(textColor, alpha, typeHeight, lineRect, autosized = false)
            consumer(line)
            break
        }
    }
}
