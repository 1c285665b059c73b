/*
 * Fetches the story carousel into storiesState and exposes it as a preview item and as selection
 * events. attachScope must come first, because it stores the scope used by the lazy RetryViewState
 * and starts the fetch. Each emitted list is stored, reported as content, and followed by a
 * separate image prefetch.
 */
package app.competitions

import androidx.lifecycle.MutableLiveData
import app.listitems.StoriesItem
import app.stories.FetchStoriesCarouselUseCase
import app.stories.PrefetchStoriesImagesUseCase
import app.viewstate.retry.LoadEvent
import app.viewstate.retry.RetryViewState
import coroutines.safeLaunch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import story.Story
import story.StoryPreview
import ui.event.Event

class StoriesDelegateImpl(
    private val fetchStoriesCarouselUseCase: FetchStoriesCarouselUseCase,
    private val prefetchStoriesImagesUseCase: PrefetchStoriesImagesUseCase,
) : StoriesDelegate {

    private lateinit var scope: CoroutineScope
    /**
     * Holds the running fetch so that a repeated fetchStories cancels it before starting another.
     */
    private var fetchJob: Job? = null

    private val storiesState = MutableStateFlow<List<Story>>(emptyList())

    override val viewModel: RetryViewState by lazy {
        RetryViewState(scope)
    }

    /**
     * An empty list maps to null rather than to an empty carousel item.
     */
    override val storyDetails: Flow<StoriesItem?> = storiesState.map { storiesList ->
        if (storiesList.isEmpty()) null
        else StoriesItem(storiesList.map { story -> story.preview })
    }

    override val storyPayloadEvents = MutableLiveData<Event<StoryPayload>>()

    override fun attachScope(scope: CoroutineScope) {
        this.scope = scope
        fetchStories()
    }

    override fun selectStory(selected: StoryPreview) {
        val list = storiesState.value.map { it.detail }
        // Matches by image URL. With URLs a, b and c, selecting b gives index 1. A duplicate URL
        // resolves to its first story, and no match gives -1.
        val index = storiesState.value.indexOfFirst { it.preview.imageUrl == selected.imageUrl }
        storyPayloadEvents.value = (Event(StoryPayload(list, index)))
    }

    private fun fetchStories() {
        fetchJob?.cancel()
        fetchJob = scope.safeLaunch(
            {
                viewModel onEvent LoadEvent.FetchStart

                fetchStoriesCarouselUseCase.fetchStories().collect { stories ->
                    storiesState.emit(stories)
                    viewModel onEvent LoadEvent.ContentReceived()
                    prefetchStories()
                }
            },
            { error -> viewModel onEvent LoadEvent.ErrorReceived(error) }
        )
    }

    private fun prefetchStories() {
        // This job is not stored in fetchJob, so cancelling a fetch leaves an already started
        // prefetch running. It reads storiesState.value when its block executes.
        scope.safeLaunch(
            {
                prefetchStoriesImagesUseCase
                    .invoke(stories = storiesState.value, preview = true)
            }
        )
    }
}
