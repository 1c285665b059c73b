/*
 * Wraps the list of carousel banners read from the JSON slides array.
 */
package cz.garrimex.sazkabet.banner.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarouselBannersResponse(
    @Json(name = "slides")
    val banners: List<CarouselBanner>
)
