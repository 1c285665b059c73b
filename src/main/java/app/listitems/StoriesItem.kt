package app.listitems

import story.StoryPreview

/**
 * Represents a section of the list displaying the stories
 * */
data class StoriesItem(val stories: List<StoryPreview>) : ListItem {

    override val viewType: Int = 2

    override fun isSameKind(other: ListItem): Boolean {
        return other is StoriesItem
    }

    override fun isContentEqual(other: ListItem): Boolean {
        // Data class equality compares the stories list element by element.
        return other == this
    }

}
