/*
 * Holds the competitions base URL and the linkApplication string.
 */
package app.competitions2

data class CompetitionsConfiguration(
    val baseUrl: String,
    val linkApplication: String,
)
