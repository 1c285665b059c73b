/*
 * Sealed set of clip shapes that all expose a rect; RoundedRect also keeps a radius and flags.
 */
package app.a11y.checks

import android.graphics.RectF
import zk.e_2

@e_2
sealed class ClipShape {
    abstract val rect: RectF
    class ClipRegion(override val rect: RectF, clipRect: RectF): ClipShape()
    class RoundedRect(override val rect: RectF,val radius: Float,val flags: Int): ClipShape()
}
