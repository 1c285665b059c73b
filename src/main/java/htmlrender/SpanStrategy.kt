package htmlrender

import androidx.compose.ui.text.SpanStyle

/**
 * Maps one inline HTML tag to the span style that wraps its children.
 */
internal interface SpanStrategy {
    /**
     * Build a [SpanStyle] from the text content of an HTML tag.
     */
    fun buildSpanStyle(tagContent: String): SpanStyle
}
