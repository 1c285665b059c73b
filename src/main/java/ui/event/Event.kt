package ui.event

/**
 * An event whose content is handled only once.
 *
 * It is used as LiveData content for events that should be handled only once.
 */
data class Event<out T>(private val content: T) {

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and copy.
     */
    private var handled = false

    /**
     * Returns the content if it was not handled yet.
     * Returns null if the content was already handled.
     */
    fun getContentIfNotHandled(): T? = if (handled) {
        null
    } else {
        // Only the first caller gets the content.
        handled = true
        content
    }
}
