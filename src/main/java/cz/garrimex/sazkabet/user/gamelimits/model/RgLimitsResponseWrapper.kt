/*
 * Groups five kinds of limits, each a nullable list of GetRgLimitsResponse entries; a kind stays
 * null when its JSON key is absent.
 */
package cz.garrimex.sazkabet.user.gamelimits.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RgLimitsResponseWrapper(
    @Json(name = "CoolOffLimits")
    val coolOffLimits: List<GetRgLimitsResponse>?,
    @Json(name = "LoginCountLimits")
    val loginCountLimits: List<GetRgLimitsResponse>?,
    @Json(name = "LoginDurationLimits")
    val loginDurationLimits: List<GetRgLimitsResponse>?,
    @Json(name = "LossLimits")
    val lossLimits: List<GetRgLimitsResponse>?,
    @Json(name = "PlayLimits")
    val playLimits: List<GetRgLimitsResponse>?
)
