/*
 * Maps one banner JSON object, with a required image key and a nullable link key.
 */
package cz.garrimex.sazkabet.banner.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarouselBanner(
    @Json(name = "image")
    val imageUrl: String,

    @Json(name = "link")
    val targetUrl: String?
)
