/*
 * Pairs an action's RetrieveType with an href string; both properties are non-nullable.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import betting.RetrieveType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseAction(
    @Json(name = "actionTypeRef")
    val actionTypeRef: RetrieveType,
    @Json(name = "href")
    val href: String
)
