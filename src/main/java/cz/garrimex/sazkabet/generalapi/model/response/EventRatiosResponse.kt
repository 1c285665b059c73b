/*
 * Wraps the Data ratios found under the required top-level JSON key data.
 */
package cz.garrimex.sazkabet.generalapi.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventRatiosResponse(
    @Json(name = "data")
    val data: Data
)
