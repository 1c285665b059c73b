@file:JvmName("RectKt")

package app.util

import android.graphics.Rect
import android.graphics.RectF

/**
 * Converts the rect to a RectF object.
 */
fun Rect.toRectF() = RectF(
    left.toFloat(),
    top.toFloat(),
    right.toFloat(),
    bottom.toFloat()
)
