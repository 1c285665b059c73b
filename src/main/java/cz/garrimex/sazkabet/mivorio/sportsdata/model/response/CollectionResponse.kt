/*
 * Holds a named collection of market ids with its id and an optional display order, each bound to
 * the same-named JSON key.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.betting3.CollectionId

@JsonClass(generateAdapter = true)
data class CollectionResponse(
    @Json(name = "id")
    val id: CollectionId,
    @Json(name = "name")
    val name: String,
    @Json(name = "marketIds")
    val marketIds: List<String>,
    @Json(name = "displayOrder")
    val displayOrder: Int?,
)
