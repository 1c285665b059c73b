/*
 * Home or away side of a match, parsed from JSON.
 */
package velderio.codes

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class Side {
    HOME,
    AWAY
}
