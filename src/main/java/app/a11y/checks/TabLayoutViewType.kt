/*
 * Matches tab layouts and adds each tab view's base background drawable, read reflectively, as a
 * render node after the parent detector's skeleton items. Every matched view gets the TAP_BAR
 * semantics role.
 */
package app.a11y.checks

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import app.util.addIfNotNull
import app.util.asSequence
import app.util.getField
import app.util.getKotlinClassOrNull
import com.google.android.material.tabs.TabLayout
import kotlin.reflect.KClass
import app.a11y.model.ViewNode

class TabLayoutViewType : HorizontalScrollViewDetector() {
    private val tabLayoutClass = "com.google.android.material.tabs.TabLayout".getKotlinClassOrNull()

    override val viewClass: KClass<*>? get() = tabLayoutClass

    override fun addBackgroundSkeleton(
        view: View,
        slices: MutableList<ViewNode.DetectedItem>
    ) {
        // The parent's items come first, so tab backgrounds are appended after them in slices.
        super.addBackgroundSkeleton(view, slices)
        if (view is TabLayout) {
            // Any exception, such as a missing child 0 or a child 0 that isn't a ViewGroup, is
            // printed and swallowed; items already added stay in slices.
            try {
                val slidingTabStrip =
                    (view.getChildAt(0) as ViewGroup)
                for (tab in slidingTabStrip.asSequence()) {
                    if (tab is TabLayout.TabView) {
                        // A tab whose field isn't a Drawable, or whose drawable yields no render
                        // node, is skipped without ending the loop.
                        val baseBackgroundDrawable =
                            tab.getField(
                                "baseBackgroundDrawable"
                            ) as? Drawable ?: continue
                        slices.addIfNotNull(
                            baseBackgroundDrawable.createRenderNode() ?: continue
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getSemanticsRole(view: View): ViewNode.ElementType =
        ViewNode.ElementType.TAP_BAR
}
