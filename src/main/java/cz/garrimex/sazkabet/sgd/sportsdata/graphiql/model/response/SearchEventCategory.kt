/*
 * Holds a search event category's id, code, name and display order, all as non-null strings,
 * including the display order.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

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
