/*
 * Describes one slide as it arrives in the stories JSON: a required image and showCta flag plus
 * optional call-to-action fields and preview images.
 */
package cz.garrimex.sazkabet.stories.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import cz.garrimex.sazkabet.stories.model.StoryCtaColor

/**
 * Only image and showCta are non-null, so JSON lacking either is rejected.
 */
@JsonClass(generateAdapter = true)
data class SlideResponse(
    @Json(name = "ctaColor") val ctaColor: StoryCtaColor?,
    @Json(name = "ctaLink") val ctaLink: String?,
    @Json(name = "ctaText") val ctaText: String?,
    @Json(name = "image") val image: String,
    @Json(name = "previewImageRectangle") val previewImageRectangle: String?,
    @Json(name = "previewImageSquare") val previewImageSquare: String?,
    @Json(name = "showCta") val showCta: Boolean,
)
