/*
 * Holds a collection's CollectionId, name and list of market id strings; displayOrder is the only
 * optional field, null when absent or null in JSON.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.betting3.CollectionId

@JsonClass(generateAdapter = true)
data class CollectionResponse(@Json(name = "id") val id: CollectionId,
                              @Json(name = "name") val name: String,
                              @Json(name = "marketIds") val marketIds: List<String>,
                              @Json(name = "displayOrder") val displayOrder: Int?)
