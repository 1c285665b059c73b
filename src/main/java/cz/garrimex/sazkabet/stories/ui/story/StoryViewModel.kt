/*
 * Exposes the displayed story, which is read from saved-state arguments at construction, together
 * with one-shot link and close events that StoryFragment observes in order to navigate.
 */
package cz.garrimex.sazkabet.stories.ui.story

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import cz.garrimex.sazkabet.stories.model.StoryDetail
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

class StoryViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val mutableLinkEvent = MutableLiveData<Event<String>>()
    val linkEvent = mutableLinkEvent.asLiveData()

    private val mutableCloseEvent = MutableLiveData<Event<Unit>>()
    val closeEvent = mutableCloseEvent.asLiveData()

    /** The story currently displayed. */
    val story: StoryDetail = StoryFragmentArgs.fromSavedStateHandle(savedStateHandle).story

    fun requestClose() {
        mutableCloseEvent.postUnitEvent()
    }

    fun emitCtaLink() {
        // Assigning value must happen on the main thread, and it delivers the event to active
        // observers immediately.
        mutableLinkEvent.value = Event(story.cta?.link ?: "")
    }
}
