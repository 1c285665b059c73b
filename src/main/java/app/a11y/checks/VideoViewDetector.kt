/*
 * Keeps SurfaceViewDetector's traversal and opacity for VideoView, changing only the matched class
 * and reporting the VIDEO role.
 */
package app.a11y.checks

import android.view.View
import android.widget.VideoView
import app.a11y.model.ViewNode.ElementType
import kotlin.reflect.KClass

class VideoViewDetector : SurfaceViewDetector() {
    override val viewClass: KClass<*> = VideoView::class
    override fun getSemanticsRole(view: View): ElementType {
        return ElementType.VIDEO
    }
}
