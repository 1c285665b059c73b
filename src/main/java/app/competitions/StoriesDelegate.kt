/*
 * Declares a stories delegate that needs a coroutine scope and emits a payload event for each
 * chosen story.
 */
package app.competitions

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import story.StoryPreview
import ui.event.Event

interface StoriesDelegate : StoriesBaseDelegate {

    val storyPayloadEvents: LiveData<Event<StoryPayload>>

    fun attachScope(scope: CoroutineScope)

    fun selectStory(selected: StoryPreview)
}
