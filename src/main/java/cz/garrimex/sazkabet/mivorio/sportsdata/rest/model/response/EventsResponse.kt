package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response of events from MivoRio API.
 *
 * @param data of event content
 */
@JsonClass(generateAdapter = true)
data class EventsResponse(
  @Json(name = "data")
  val data: EventDataResponse
)
