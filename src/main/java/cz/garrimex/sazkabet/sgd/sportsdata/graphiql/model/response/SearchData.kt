/*
 * Wraps the single required search result found under the JSON key "search".
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchData(
  @Json(name = "search")
  val search: SearchResult
)
