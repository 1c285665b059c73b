/*
 * Matches views of the named fit-windows frame layout class and gives every matched view the
 * TRAVERSE mode; all other behaviour comes from GroupViewHandler.
 */
package app.a11y.checks

import android.view.View
import app.util.getKotlinClassOrNull
import kotlin.reflect.KClass
import view.ViewTreeWalker

class FitWindowsViewType : GroupViewHandler() {
    private val fitWindowsClass =
        "androidx.appcompat.widget.FitWindowsFrameLayout"
            .getKotlinClassOrNull(
        )

    override val viewClass: KClass<*>? get() = fitWindowsClass

    override fun classifyView(view: View): ViewTreeWalker.ViewTraversalMode =
        ViewTreeWalker.ViewTraversalMode.TRAVERSE
}
