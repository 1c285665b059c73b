/*
 * Fetches the stories carousel once and prefetches each story's preview and detail images; nothing
 * runs until the returned flow is collected.
 */
package app.stories

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import org.mobilenativefoundation.store.store5.StoreReadRequest
import story.Story

class PrefetchStoriesCarouselUseCase(
    private val fetchStoriesCarouselUseCase: FetchStoriesCarouselUseCase,
    private val prefetchStoriesImagesUseCase: PrefetchStoriesImagesUseCase
) {

    operator fun invoke(): Flow<List<Story>> {
        // A failed fetch is swallowed, so the flow just completes without emitting; take(1) keeps
        // only the first list.
        return fetchStoriesCarouselUseCase.fetchStories(StoreReadRequest.fresh(Unit))
            .catch {
                // no-op (Do nothing)
            }
            .take(1)
            .onEach {
                prefetchStoriesImagesUseCase(
                    stories = it,
                    preview = true,
                )
            }
    }
}
