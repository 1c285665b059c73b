package htmlrender

/**
 * &amp; is replaced last, so "&amp;nbsp;" stays as the literal "&nbsp;".
 */
private fun replaceEntities(s: String): String {
    return s
        .replace("&nbsp;", "\u00A0")
        .replace("&amp;", "&")
}

internal fun String.decodeEntities(): String = replaceEntities(this)
