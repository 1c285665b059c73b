/*
 * Holds one outcome of a place-bet response. Only id is required, and the JSON key "typeName" maps
 * to the leagueName property.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceBetResponseOutcome(
    @Json(name = "id") val id: String,
    @Json(name = "categoryName") val categoryName: String?,
    @Json(name = "eventName") val eventName: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "typeName") val leagueName: String?,
    @Json(name = "marketName") val marketName: String?
)
