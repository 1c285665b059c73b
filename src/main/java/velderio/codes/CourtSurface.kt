/*
 * Court surface kinds parsed from JSON through Moshi's enum handling.
 */
package velderio.codes

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CourtSurface {
    HARD,
    GRASS,
    CLAY
}
