package app.util

import android.graphics.Rect
import android.graphics.RectF

/**
 * Converts the rect to a Rect object.
 */
fun RectF.toRect() = Rect(
    left.toInt(),
    top.toInt(),
    right.toInt(),
    bottom.toInt()
)
