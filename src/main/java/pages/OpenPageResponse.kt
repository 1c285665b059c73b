package pages

/**
 * A page the account widget asks the app to open: its key and the page's own detail.
 */
data class OpenPageResponse(
    val key: String?,
    val customInfo: String?,
)
