/*
 * Preview image address together with its shape, as held by Story.
 */
package story

data class StoryPreview(
    val imageUrl: String,
    val type: ImageType,
)
