/*
 * Holds the required detail object of a search event, read from the "detail" key.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchEvent(
    @Json(name = "detail")
    val detail: SearchEventDetail
)
