/*
 * Wraps the list of active competitions found under the JSON key "active".
 */
package cz.garrimex.sazkabet.marathonofbets.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ActiveCompetitionsResponse(
    @Json(name = "active") val activeCompetitionResponse: List<ActiveCompetitionResponse>
)
