/*
 * Creates NavDirections for three navigation actions. The concrete direction classes are private,
 * so callers get them only through the companion factories. Each direction pairs an action id with
 * a Bundle that is rebuilt on every read of arguments. The Bundle uses keys the destination must
 * read back: eventId, stories with selectedIndex, and url.
 */
package cz.garrimex.sazkabet.home

import android.os.Bundle
import androidx.navigation.NavDirections
import cz.garrimex.sazkabet.stories.model.StoryDetail

class HomeNavigationActions {
    companion object {
        fun toEventDetail(eventId: String): NavDirections {
            return ActionToEventDetail(eventId)
        }

        /**
         * selectedIndex is passed on without any check against the size of stories.
         */
        fun toStoriesDetail(stories: Array<StoryDetail>, selectedIndex: Int): NavDirections {
            return ActionToStoriesDetail(stories, selectedIndex)
        }

        fun toWebview(url: String): NavDirections {
            return ActionToWebview(url)
        }
    }

    /**
     * As a data class, two instances are equal when their eventIds match.
     */
    private data class ActionToEventDetail(private val eventId: String): NavDirections {
        override val actionId: Int = R.id.action_to_event_detail
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("eventId", eventId)
                }
            }
    }

    /**
     * This is a plain class with hand-written equals, hashCode and toString, because its state
     * includes an array.
     */
    private class ActionToStoriesDetail(
        private val stories: Array<StoryDetail>,
        private val selectedIndex: Int
    ): NavDirections {
        override val actionId: Int = R.id.action_to_stories_detail
        override val arguments: Bundle
            get() {
                return Bundle().also {
                    // StoryDetail must be Parcelable for this call to compile; the array is stored
                    // under the key "stories".
                    it.putParcelableArray("stories", stories)
                    it.putInt("selectedIndex", selectedIndex)
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToStoriesDetail) return false

            // Arrays are compared by reference.
            if (stories != other.stories) return false
            if (selectedIndex != other.selectedIndex) return false

            return true
        }

        override fun hashCode(): Int {
            // Two directions that share the same array instance and index always get the same
            // hash, which keeps hashCode consistent with equals.
            var result = stories.contentHashCode()
            result = 31 * result + selectedIndex
            return result
        }

        override fun toString(): String {
            // contentToString lists the story elements instead of printing the array's identity.
            return "ActionToStoriesDetail(stories=" + stories.contentToString() + ", selectedIndex=" + selectedIndex + ")"
        }
    }

    /**
     * Equality and hashing come from the url alone.
     */
    private data class ActionToWebview(
        private val url: String
    ): NavDirections {
        override val actionId: Int = R.id.action_to_webview
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("url", url)
                }
            }
    }
}
