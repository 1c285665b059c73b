/*
 * Pairs a required action type with a required href string, both read from JSON keys of the same
 * name.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import betting.RetrieveType as ActionType

@JsonClass(generateAdapter = true)
data class ResponseAction(
    @Json(name = "actionTypeRef")
    val actionTypeRef: ActionType,
    @Json(name = "href")
    val href: String,
)
