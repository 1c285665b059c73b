/*
 * Holds a search event type whose id, displayOrder and name are all strings, each required when
 * read from JSON.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchEventType(
        @Json(name = "id") val id: String,
        @Json(name = "displayOrder") val displayOrder: String,
        @Json(name = "name") val name: String
)
