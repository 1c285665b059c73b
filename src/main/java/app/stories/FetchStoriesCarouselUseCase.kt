/*
 * Exposes the stories carousel as a flow read from a Store keyed by Unit, passed through
 * mapToDataOrThrow.
 */
package app.stories

import kotlinx.coroutines.flow.Flow
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreReadRequest
import store.mapToDataOrThrow
import story.Story

class FetchStoriesCarouselUseCase(
    private val store: Store<Unit, List<Story>>,
) {

    /**
     * The default request skips cached data and has fallBackToSourceOfTruth off, so a failed fetch
     * is not replaced by stored data.
     */
    fun fetchStories(request: StoreReadRequest<Unit> = StoreReadRequest.fresh(Unit, false)): Flow<List<Story>> =
        store.stream(request).mapToDataOrThrow()
}
