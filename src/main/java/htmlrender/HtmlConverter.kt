package htmlrender

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.withStyle
import org.jsoup.Jsoup
import org.jsoup.nodes.Comment
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

/**
 * Converts HTML strings into Jetpack Compose [androidx.compose.ui.text.AnnotatedString]s
 * by recursively traversing the parsed DOM tree and mapping tags to Compose text styles.
 *
 * This class is the "dispatcher" for rendering strategies. Block-level elements (`<li>`)
 * use [ParagraphStrategy], while inline elements (`<a>`, `<b>`, `<strong>`, `<u>`)
 * use [SpanStrategy].
 *
 */
internal object HtmlConverter {

    /**
     * Keys are lowercase tag names as jsoup reports them. Unlisted tags just render their
     * children.
     */
    private val spanStrategies: Map<String, SpanStrategy> = mapOf(
        "u" to UnderlineSpanStrategy,
        "b" to BoldSpanStrategy,
        "strong" to BoldSpanStrategy,
        "a" to LinkSpanStrategy,
    )

    private val paragraphStrategies: Map<String, ParagraphStrategy> = mapOf(
        "li" to BulletParagraphStrategy,
    )

    /**
     * Converts the provided [html] string into an [AnnotatedString].
     *
     */
    fun convert(html: String): AnnotatedString {
        val element = Jsoup.parse(html)
        // Pretty printing is off, so text nodes serialize without added indentation or newlines.
        element.outputSettings(
            Document.OutputSettings().prettyPrint(false)
        )

        val builder = AnnotatedString.Builder()
        // Only body children are walked, so head content such as <title> never appears.
        for (node in element.body().childNodes()) appendNode(
            builder,
            node
        )
        return builder.toAnnotatedString()
    }

    private fun appendNode(
        builder: AnnotatedString.Builder,
        childNode: Node
    ) {
        // Text nodes append their unescaped text, and comments are skipped. Other nodes are
        // serialized with escaping, and decodeEntities turns &amp; and &nbsp; back.
        when (childNode) {
            is Element -> appendElement(builder, childNode)
            is TextNode -> builder.append(childNode.wholeText)
            is Comment -> Unit
            else -> builder.append(childNode.toString().decodeEntities())
        }
    }

    /**
     * Appends an HTML element to the builder by mapping its tag to the corresponding
     * text span or paragraph style.
     *
     */
    private fun appendElement(
        builder: AnnotatedString.Builder,
        element: Element,
    ) {
        val tagName = element.tagName()
        val spanStrategy = spanStrategies[tagName]
        val paragraphStrategy = paragraphStrategies[tagName]

        // Span strategies are checked before paragraph ones.
        when {
            spanStrategy != null -> { // <u>, <b>, <strong>, <a>
                // The style wraps all children, so nested tags keep the underline or bold.
                builder.withStyle(spanStrategy.buildSpanStyle(element.text())) {
                    if (spanStrategy is LinkSpanStrategy) {
                        // The annotation covers exactly the link's text, so the href can be found
                        // by offset under tag "URL".
                        pushStringAnnotation(
                            tag = "URL",
                            annotation = element.attr("href")
                        )
                    }
                    appendChildNodes(builder, element)
                    // The pop happens inside withStyle, so the style's own pop stays balanced.
                    if (spanStrategy is LinkSpanStrategy) pop()
                }
            }

            paragraphStrategy != null -> appendParagraph(builder, paragraphStrategy, element) // <li>

            else -> appendChildNodes(builder, element)
        }
    }

    private fun appendParagraph(
        builder: AnnotatedString.Builder,
        paragraphStrategy: ParagraphStrategy,
        element: Element
    ) {
        val paragraph: ParagraphStyle = paragraphStrategy.buildParagraph(element.text())
        // The paragraph style spans the prefix plus the children, so the bullet shares the item's
        // indent.
        builder.withStyle(paragraph) {
            append(paragraphStrategy.prefix)
            appendChildNodes(builder, element)
        }
    }

    private fun appendChildNodes(
        builder: AnnotatedString.Builder,
        element: Element,
    ) {
        for (node in element.childNodes()) appendNode(
            builder,
            node
        )
    }
}
