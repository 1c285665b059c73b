/*
 * Pairs a story's preview image with its full detail data.
 */
package story

import cz.garrimex.sazkabet.stories.model.StoryDetail

data class Story(
    val preview: StoryPreview,
    val detail: StoryDetail,
)
