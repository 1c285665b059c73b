/*
 * Blends two colors channel by channel and formats a color int as eight uppercase hex digits.
 */
package app.util

import android.graphics.Color

fun Int.blendColors(color: Int, ratio: Float): Int {
    val inverseRatio = 1f - ratio

    // ratio weights the receiver: with ratio 0.25, reds 200 and 100 give 125; alpha is always 255.
    val r: Float = (Color.red(this) * ratio) + (Color.red(color) * inverseRatio)
    val g: Float = (Color.green(this) * ratio) + (Color.green(color) * inverseRatio)
    val b: Float = (Color.blue(this) * ratio) + (Color.blue(color) * inverseRatio)

    return Color.argb(255, r.toInt(), g.toInt(), b.toInt())
}

fun Int.toHexString() = String.format("#%08X", this)!!
