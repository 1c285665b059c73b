/*
 * Extends CompoundButtonCheck's background skeleton for the switch class looked up by name,
 * appending items for the track and thumb drawables.
 */
package app.a11y.checks

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.util.addIfNotNull
import app.util.getKotlinClassOrNull
import kotlin.reflect.KClass
import app.a11y.model.ViewNode

open class SwitchCompatHandler : CompoundButtonCheck() {
    private val targetClass2: KClass<*>? = "androidx.appcompat.widget.SwitchCompat".getKotlinClassOrNull()
    override val viewClass: KClass<*>?
        get() = targetClass2

    /**
     * Inherited items come first, then track, then thumb; a null drawable or a fully transparent
     * result from createRenderNode adds nothing.
     */
    final override fun addBackgroundSkeleton(view: View, result: MutableList<ViewNode.DetectedItem>) {
        super.addBackgroundSkeleton(view, result)
        if (view is SwitchCompat) {
            // Exceptions are printed and swallowed, so items added before the failure stay in
            // result.
            try {
                result.addIfNotNull(
                    view.trackDrawable?.createRenderNode()
                )
                result.addIfNotNull(
                    view.thumbDrawable?.createRenderNode()
                )
            } catch (t: Exception) {
                t.printStackTrace()
            }
        }
    }
}
