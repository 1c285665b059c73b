/*
 * Pairs an ActionType, the alias for the imported RetrieveType, with a required href string.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import betting.RetrieveType as ActionType

@JsonClass(generateAdapter = true)
data class PlayerBetAction(
    @Json(name = "actionTypeRef") val actionTypeRef: ActionType,
    @Json(name = "href") val href: String
)
