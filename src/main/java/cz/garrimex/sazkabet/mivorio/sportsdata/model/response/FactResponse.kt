/*
 * Holds one fact: a required FactType plus an optional value and participant id. The value
 * property is a var, so it can be reassigned after parsing.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import app.betting3.FactType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FactResponse(
        @Json(name = "type")
        val type: FactType,
        @Json(name = "value")
        var value: String?,
        @Json(name = "participantId")
        val participantId: String?
)
