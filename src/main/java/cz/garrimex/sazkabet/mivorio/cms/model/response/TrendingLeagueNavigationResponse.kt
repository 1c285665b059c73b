package cz.garrimex.sazkabet.mivorio.cms.model.response

import app.json.Json
import app.json.JsonClass

/**
 * competitionId is optional: absent and null both give null.
 */
@JsonClass(generateAdapter = true)
internal data class TrendingLeagueNavigationResponse(
    @Json(name = "competitionId")
    val competitionId: String?
)
