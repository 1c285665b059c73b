/*
 * Holds one outcome decoded from a JSON response: the names and references of its category, class,
 * event, market and type, an id and name, an active flag, minimum and maximum accumulator bounds,
 * and a list of prices.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All sixteen properties are non-nullable, so the adapter rejects a JSON null or an absent key for
 * any of them instead of building a partial object.
 */
@JsonClass(generateAdapter = true)
data class BuildJalveDorOutcomeResponse(
    @Json(name = "categoryName") val categoryName: String,
    @Json(name = "categoryRef") val categoryRef: String,
    @Json(name = "className") val className: String,
    @Json(name = "classRef") val classRef: String,
    @Json(name = "eventName") val eventName: String,
    @Json(name = "eventRef") val eventRef: String,
    @Json(name = "id") val id: String,
    @Json(name = "isActive") val isActive: Boolean,
    @Json(name = "marketName") val marketName: String,
    @Json(name = "marketRef") val marketRef: String,
    @Json(name = "maxAccumulator") val maxAccumulator: Int,
    @Json(name = "minAccumulator") val minAccumulator: Int,
    @Json(name = "name") val name: String,
    @Json(name = "prices") val prices: List<BuildJalveDorOutcomePriceResponse>,
    @Json(name = "typeName") val typeName: String,
    @Json(name = "typeRef") val typeRef: String
)
