/*
 * Holds one limit amount, read from the JSON field ActualLimitAmount as an Int.
 */
package cz.garrimex.sazkabet.user.gamelimits.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetRgLimitsResponse(
    @Json(name = "ActualLimitAmount")
    val actualLimitAmount: Int
)
