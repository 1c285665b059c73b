/*
 * Three required tracking switches. Each must be a JSON boolean; null or absence is rejected.
 */
package cz.garrimex.sazkabet.remoteconfig.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeasurementOptions(
    @Json(name = "navigationEvents")
    val navigationEvents: Boolean,
    @Json(name = "screenviews")
    val screenviews: Boolean,
    @Json(name = "ticketInteractions")
    val ticketInteractions: Boolean,
)
