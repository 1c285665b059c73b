/*
 * Queues Coil downloads of each story's preview and/or detail image, picked by the two flags.
 */
package app.stories

import android.content.Context
import coil.Coil
import story.Story
import coil.request.ImageRequest

class PrefetchStoriesImagesUseCase(private val applicationContext: Context) {

    suspend operator fun invoke(
        stories: List<Story>,
        preview: Boolean = false,
        detail: Boolean = true
    ) {
        // With preview and detail both true, two stories yield four URLs, queued preview then
        // detail per story.
        stories.map {
            buildList {
                if (preview) it.preview.imageUrl.let(::add)
                if (detail) it.detail.imageUrl.let(::add)
            }
        }.flatten().forEach {
            val request = ImageRequest.Builder(applicationContext)
                .data(it)
                .build()
            val imageLoader = Coil.imageLoader(applicationContext)

            // enqueue returns at once, so downloads outlive this call.
            imageLoader.enqueue(request)
        }
    }
}
