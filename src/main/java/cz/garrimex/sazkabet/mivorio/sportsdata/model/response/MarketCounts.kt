package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import json.Json
import json.JsonClass

/**
 * total is required; a missing or null value fails parsing.
 */
@JsonClass(generateAdapter = true)
data class MarketCounts(
    @Json(name = "total") val total: Int
)
