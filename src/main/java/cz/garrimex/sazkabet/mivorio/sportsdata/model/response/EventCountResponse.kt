/*
 * A JSON pair of a string key and an integer count, which Moshi reads and writes through
 * EventCountResponseJsonAdapter.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventCountResponse(
    val key: String,
    val value: Int
)
