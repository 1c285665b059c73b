/*
 * Wraps one required SearchEventDetail read from the JSON key "detail".
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchEvent(
  @Json(name = "detail")
  val detail: SearchEventDetail
)
