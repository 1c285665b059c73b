/*
 * Gives li elements a bullet-and-tab prefix and a paragraph style whose wrapped lines indent
 * further than the first.
 */
package htmlrender

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.style.TextIndent

/**
 * A strategy that defines how to render unordered list items (`<li>`).
 */
internal object BulletParagraphStrategy : ParagraphStrategy {
    override val prefix: AnnotatedString = AnnotatedString("\u2022\t")

    override fun buildParagraph(tagContent: String): ParagraphStyle {
        return ParagraphStyle(
            textIndent = TextIndent(
                firstLine = Spacing.smallSpacing,
                restLine = Spacing.largeSpacing
            )
        )
    }
}
