/*
 * Holds one search event's details: string id and name, an Int displayOrder, and a nested category
 * and type, each read from the JSON key of the same name.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchEventDetail(
        @Json(name = "id") val id: String,
        @Json(name = "category") val category: SearchEventCategory,
        @Json(name = "displayOrder") val displayOrder: Int,
        @Json(name = "name") val name: String,
        @Json(name = "type") val type: SearchEventType
)
