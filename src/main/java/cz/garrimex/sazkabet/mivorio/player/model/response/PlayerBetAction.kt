/*
 * Pairs a RetrieveType action kind with an href string; both JSON keys are required.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import betting.RetrieveType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerBetAction(
    @Json(name = "actionTypeRef") val actionTypeRef: RetrieveType,
    @Json(name = "href") val href: String,
)
