/*
 * Category of a search event with id, code, display order and name, all required strings;
 * displayOrder here is text, not a number.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchEventCategory(
    @Json(name = "id")
    val id: String,
    @Json(name = "code")
    val code: String,
    @Json(name = "displayOrder")
    val displayOrder: String,
    @Json(name = "name")
    val name: String
)
