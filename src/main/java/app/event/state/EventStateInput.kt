/*
 * Bundles sport code and country name with three nullable inputs: the live flag, the zoned start
 * time and the commentary response.
 */
package app.event.state

import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.CommentaryResponse
import java.time.ZonedDateTime

data class EventStateInput(
    val sportCode: String,
    val countryName: String,
    val liveNow: Boolean?,
    val startTime: ZonedDateTime?,
    val commentary: CommentaryResponse?,
)
