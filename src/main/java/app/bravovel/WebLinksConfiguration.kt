package app.bravovel

/**
 * The consent centre's web pages (the page a player manages consents on and the statement it links
 * to) and how this app names itself to them.
 */
data class WebLinksConfiguration(
    val baseUrl: String,
    val statementUrl: String,
    val appId: String,
    val appVersion: String,
)
