/*
 * Matches WebView, traverses it with the WEB_VIEW role, and always reports it as not transparent,
 * whatever its content or background.
 */
package app.a11y.checks

import android.view.View
import android.webkit.WebView
import app.a11y.model.ViewNode.ElementType
import kotlin.reflect.KClass
import view.ViewTreeWalker

class WebViewDetector : ViewTreeWalker() {
    override val viewClass: KClass<*> = WebView::class
    override fun getSemanticsRole(view: View): ElementType {
        return ElementType.WEB_VIEW
    }

    override fun classifyView(view: View): ViewTraversalMode {
        return ViewTraversalMode.TRAVERSE
    }

    override fun isTransparent(view: View): Boolean = false
}
