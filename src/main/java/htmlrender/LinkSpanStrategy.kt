/*
 * Underlines a element text; HtmlConverter adds the href as a separate URL annotation.
 */
package htmlrender

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration

internal object LinkSpanStrategy : SpanStrategy {
    override fun buildSpanStyle(tagContent: String): SpanStyle {
        return SpanStyle(textDecoration = TextDecoration.Underline)
    }
}
