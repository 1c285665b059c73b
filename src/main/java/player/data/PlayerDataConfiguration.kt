/*
 * Carries the base URL that PlayerDataApi passes into PlayerDataClient.
 */
package player.data

data class PlayerDataConfiguration(
    val baseUrl: String
)
