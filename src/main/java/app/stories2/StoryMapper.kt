/*
 * Converts remote slide responses into Story objects, each pairing a preview thumbnail with a
 * detail slide, with one Story per response kept in input order.
 */
package app.stories2

import cz.garrimex.sazkabet.stories.model.StoryCta
import cz.garrimex.sazkabet.stories.model.StoryCtaColor
import cz.garrimex.sazkabet.stories.model.StoryDetail
import cz.garrimex.sazkabet.stories.remote.response.SlideResponse
import story.ImageType
import story.Story
import story.StoryPreview

class StoryMapper {

    private fun toStoryDetail(slideResponse: SlideResponse): StoryDetail {
        // Missing CTA fields fall back to an empty text or link and the BLUE color.
        val cta = StoryCta(
            text = slideResponse.ctaText ?: "",
            link = slideResponse.ctaLink ?: "",
            color = slideResponse.ctaColor ?: StoryCtaColor.BLUE
        )
        return StoryDetail(
            imageUrl = slideResponse.image,
            cta = cta.takeIf { slideResponse.showCta }
        )
    }

    private fun toThumbnail(slideResponse: SlideResponse): StoryPreview {
        // The square preview wins when both images are present. The type follows the image picked,
        // so a null square with a rectangle set gives RECTANGLE, and both null also gives
        // RECTANGLE with an empty URL.
        val imageUrl =
            slideResponse.previewImageSquare ?: slideResponse.previewImageRectangle
        val imageType = if (slideResponse.previewImageSquare != null) ImageType.SQUARE else {
            ImageType.RECTANGLE
        }
        return StoryPreview(
            imageUrl = imageUrl ?: "",
            type = imageType
        )
    }

    fun mapStories(stories: List<SlideResponse>): List<Story> {
        return stories.map { response ->
            val preview = toThumbnail(response)
            val slide = toStoryDetail(response)
            Story(preview, slide)
        }
    }
}
