package app.bravovel

/**
 * The consent centre's web pages: the page a player manages consents on and the statement it links to.
 */
data class WebLinksConfiguration(
    val baseUrl: String,
    val statementUrl: String,
)
