/*
 * Wraps the single result found under the search key of a JSON response.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchData(
    @Json(name = "search")
    val search: SearchResult
)
