/*
 * Translates a Canvas by whole-pixel offsets, converted to floats.
 */
package app.a11y.checks

import android.graphics.Canvas

internal fun Canvas.translateCanvas(dx: Int, dy: Int) {
    translate(dx.toFloat(), dy.toFloat())
}
