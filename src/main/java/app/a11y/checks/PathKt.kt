/*
 * Describes a Path by its bounds, reusing one shared RectF.
 */
package app.a11y.checks

import android.graphics.Path
import android.graphics.RectF

private val tmpBounds = RectF()

fun Path.describe(): String {
    computeBounds(tmpBounds, false)
    return "Path(bounds: $tmpBounds)"
}
