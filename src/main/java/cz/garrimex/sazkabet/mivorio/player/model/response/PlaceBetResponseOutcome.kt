/*
 * Describes one outcome in a place-bet reply; only id is required, and the JSON key typeName is
 * read into the property leagueName.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceBetResponseOutcome(
    @Json(name = "id") val id: String,
    @Json(name = "categoryName") val categoryName: String?,
    @Json(name = "eventName") val eventName: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "typeName") val leagueName: String?,
    @Json(name = "marketName") val marketName: String?,
)
