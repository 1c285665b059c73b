/*
 * Names the four category kinds, and Moshi generates no adapter for it.
 */
package app.galnetix

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CategoryType {
    SPORT,
    COUNTRY,
    LEAGUE,
    UNKNOWN,
}
