/*
 * Holds event detail fields from a middleware JSON response, all nullable. It derives sport,
 * country and league nodes from the drilldown list.
 */
package cz.garrimex.sazkabet.mivorio.middleware.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.galnetix.CategoryType
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.CommentaryResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.DrilldownNodeResponse
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class MiddlewareEventDetailResponse(
  @Json(name = "liveNow") val liveNow: Boolean?,
  @Json(name = "drilldownNodes") val drilldownNodes: List<DrilldownNodeResponse>?,
  @Json(name = "startTime") val startTime: ZonedDateTime?,
  @Json(name = "commentary") val commentary: CommentaryResponse?
) {
  /**
   * Each node is the first list entry whose level matches, computed once at construction. It is
   * null when the list is null or nothing matches. These are body properties, so the adapter
   * neither reads nor writes them.
   */
  val sportNode =
      drilldownNodes?.find { it.levelNumber == CategoryType.SPORT }
  val countryNode =
      drilldownNodes?.find { it.levelNumber == CategoryType.COUNTRY }
  val leagueNode =
      drilldownNodes?.find { it.levelNumber == CategoryType.LEAGUE }
}
