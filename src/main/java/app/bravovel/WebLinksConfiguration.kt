package app.bravovel

/**
 * Web pages of the consent service: the preference centre (baseUrl), the privacy statement, and
 * the app id and version the purpose pages are opened with.
 */
data class WebLinksConfiguration(
    val baseUrl: String,
    val statementUrl: String,
    val appId: String,
    val appVersion: String,
)
