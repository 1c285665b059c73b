/*
 * Holds one ready-made PorterDuffXfermode for each listed blend mode, all created together the
 * first time the object is accessed.
 */
package app.a11y.checks

import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

/**
 * One shared transfer mode per [PorterDuff.Mode], so filling the recording canvas allocates none.
 */
internal object PorterDuffModes {
    /**
     * CLEAR leaves the drawn area fully transparent whatever the source is.
     */
    val clear = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    val src = PorterDuffXfermode(PorterDuff.Mode.SRC)
    val dst = PorterDuffXfermode(PorterDuff.Mode.DST)
    val srcOver = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
    /**
     * DST_OVER draws the source behind the pixels already on the canvas.
     */
    val dstOver = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
    /**
     * SRC_IN keeps the source only where the destination is opaque, and uses the destination's
     * alpha.
     */
    val srcIn = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    val dstIn = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    val srcOut = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
    val dstOut = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    val srcAtop = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    val dstAtop = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
    val xor = PorterDuffXfermode(PorterDuff.Mode.XOR)
    val darken = PorterDuffXfermode(PorterDuff.Mode.DARKEN)
    val lighten = PorterDuffXfermode(PorterDuff.Mode.LIGHTEN)
    val multiply = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
    val screen = PorterDuffXfermode(PorterDuff.Mode.SCREEN)
    val add = PorterDuffXfermode(PorterDuff.Mode.ADD)
    val overlay = PorterDuffXfermode(PorterDuff.Mode.OVERLAY)
}
