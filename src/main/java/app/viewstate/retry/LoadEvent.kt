/*
 * Events of one load cycle: a fetch starting, content arriving with empty, error and skip-delay
 * flags, or an error.
 */
package app.viewstate.retry

sealed interface LoadEvent {

    data object FetchStart : LoadEvent

    data class ContentReceived(
        val isEmpty: Boolean = false,
        val throwable: Throwable? = null,
        val skipDelay: Boolean = false,
    ) : LoadEvent

    data class ErrorReceived(val throwable: Throwable) : LoadEvent
}
