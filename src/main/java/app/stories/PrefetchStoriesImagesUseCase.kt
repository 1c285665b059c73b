package app.stories

import android.content.Context
import k4.a_2
import story.Story
import w4.i_2

class PrefetchStoriesImagesUseCase(private val applicationContext: Context) {

    suspend operator fun invoke(
        stories: List<Story>,
        preview: Boolean = false,
        detail: Boolean = true
    ) {
        // For each story, the preview URL comes before the detail URL. With both flags false,
        // nothing loads.
        stories.map {
            buildList {
                if (preview) it.preview.imageUrl.let(::add)
                if (detail) it.detail.imageUrl.let(::add)
            }
        }.flatten().forEach {
            // A request is built and handed to the loader for each URL, in list order.
            val request = i_2.a_2(applicationContext)
                .f(it)
                .c()
            val imageLoader = a_2.a(applicationContext)

            imageLoader.c(request)
        }
    }
}
