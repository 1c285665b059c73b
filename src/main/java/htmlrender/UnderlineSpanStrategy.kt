/*
 * Underlines u element text, the same as links but with no URL annotation.
 */
package htmlrender

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration

internal object UnderlineSpanStrategy : SpanStrategy {
    override fun buildSpanStyle(tagContent: String): SpanStyle {
        return SpanStyle(textDecoration = TextDecoration.Underline)
    }
}
