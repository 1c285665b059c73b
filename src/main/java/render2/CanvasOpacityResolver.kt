package render2

import android.graphics.Canvas

/**
 * Resolves the [OpacityMode] of a [Canvas].
 */
interface CanvasOpacityResolver {
    /**
     * Returns one of UNCHANGED, TRANSLUCENT or OPAQUE for the canvas.
     */
    fun resolveOpacity(canvas: Canvas): OpacityMode
}
