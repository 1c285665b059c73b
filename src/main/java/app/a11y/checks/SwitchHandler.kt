/*
 * Adds nodes for a Switch's track and thumb drawables, in that order, after the background items
 * its compound-button base adds.
 */
package app.a11y.checks

import android.view.View
import android.widget.Switch
import app.util.addIfNotNull
import app.a11y.model.ViewNode.DetectedItem

internal class SwitchHandler : CompoundButtonCheck() {
    override val viewClass = Switch::class

    override fun addBackgroundSkeleton(view: View, result: MutableList<DetectedItem>) {
        super.addBackgroundSkeleton(view, result)
        if (view !is Switch) {
            return
        }
        result.addIfNotNull(view.trackDrawable?.createRenderNode())
        result.addIfNotNull(view.thumbDrawable?.createRenderNode())
    }
}
