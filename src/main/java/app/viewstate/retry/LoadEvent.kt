package app.viewstate.retry

internal sealed interface LoadEvent {

    data object OnFetchStart : LoadEvent

    /**
     * Defaults describe non-empty content without an error.
     */
    data class OnContentReceived(
        val isEmpty: Boolean = false,
        val throwable: Throwable? = null,
        val skipDelay: Boolean = false,
    ) : LoadEvent

    data class OnErrorReceived(val throwable: Throwable) : LoadEvent
}
