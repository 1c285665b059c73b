package htmlrender

import androidx.compose.ui.text.AnnotatedString

/**
 * Convert an HTML string to an [androidx.compose.ui.text.AnnotatedString].
 */
fun String.toHtmlText(): AnnotatedString {
    // Unlisted tags keep their text but get no styling.
    return HtmlConverter.convert(html = this)
}
