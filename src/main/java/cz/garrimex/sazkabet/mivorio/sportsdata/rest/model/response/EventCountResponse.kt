/*
 * Pairs a string key with an integer count, both required when decoded.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class EventCountResponse(
    val key: String,
    val value: Int
)
