/*
 * Holds remote-config settings for a trending section. With the generated adapter, only isLive may
 * be null or absent; every other field is required.
 */
package cz.garrimex.sazkabet.remoteconfig.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrendingSectionConfiguration(
    @Json(name = "daysFromToday")
    val daysFromToday: Int,
    @Json(name = "isLive")
    val isLive: Boolean?,
    @Json(name = "limit")
    val limit: Int,
    @Json(name = "orderBy")
    val orderBy: String,
    @Json(name = "popularityLimit")
    val popularityLimit: Int
)
