/*
 * Lists two known id providers plus UNKNOWN as a catch-all value.
 */
package app.betting3

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ExternalIdProvider {
    BET_GENIUS,
    SPORT_RADAR,
    UNKNOWN
}
