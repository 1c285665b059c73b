package htmlrender

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle

/**
 * Defines how specific HTML block-level tags like <li>
 * should be converted to Compose `ParagraphStyle`s.
 */
internal interface ParagraphStrategy {
    /**
     * Text appended at the start of the paragraph.
     */
    val prefix: AnnotatedString

    /**
     * Builds the paragraph style for a block tag. The converter passes the element's text as
     * tagContent.
     */
    fun buildParagraph(tagContent: String): ParagraphStyle
}
