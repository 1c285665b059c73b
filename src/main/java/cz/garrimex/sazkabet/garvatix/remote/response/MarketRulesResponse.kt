/*
 * Holds the list under the JSON key "rules", which must be present and non-null.
 */
package cz.garrimex.sazkabet.garvatix.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketRulesResponse(
    @Json(name = "rules") val rules: List<RuleResponse>,
)
