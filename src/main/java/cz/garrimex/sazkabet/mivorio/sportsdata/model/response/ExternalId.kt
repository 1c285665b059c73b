/*
 * Pairs a required identifier string with its ExternalIdProvider, each read from the JSON key of
 * the same name.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import app.betting3.ExternalIdProvider
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalId(
        @Json(name = "id")
        val id: String,
        @Json(name = "provider")
        val provider: ExternalIdProvider
)
