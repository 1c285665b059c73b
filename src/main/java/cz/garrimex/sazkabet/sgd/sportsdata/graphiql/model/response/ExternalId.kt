/*
 * Pairs an identifier string with the Provider it belongs to; both fields are required.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import enums.Provider

@JsonClass(generateAdapter = true)
data class ExternalId(
    @Json(name = "id")
    val id: String,
    @Json(name = "provider")
    val provider: Provider,
)
