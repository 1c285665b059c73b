@file:JvmName("TextAlignment")

package app.ui

import android.view.View
import android.widget.TextView

/**
 * The scoreboard cells' binding adapter: aligns the text by the factor their span factories give,
 * 0 at the start, 0.5 in the centre, 1 at the end.
 */
fun setAlignmentFactor(view: TextView, factor: Float) {
    view.textAlignment = when {
        factor <= 0f -> View.TEXT_ALIGNMENT_VIEW_START
        factor >= 1f -> View.TEXT_ALIGNMENT_VIEW_END
        else -> View.TEXT_ALIGNMENT_CENTER
    }
}
