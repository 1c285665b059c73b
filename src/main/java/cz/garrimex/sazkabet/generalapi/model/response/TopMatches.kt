/*
 * Holds the list of TopMatch entries read from the required key top_matches.
 */
package cz.garrimex.sazkabet.generalapi.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopMatches(
    @Json(name = "top_matches")
    val topMatches: List<TopMatch>
)
