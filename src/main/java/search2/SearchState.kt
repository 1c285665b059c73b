/*
 * States of the search screen; every state except Content keeps the default count of 0.
 */
package search2

import league2.League

sealed interface SearchState {
    val count: Int
        get() = 0

    data object Min3CharsRequired: SearchState
    data object Initial: SearchState

    data object NoResults: SearchState

    data class Content(
        val events: List<SearchEventPreview>,
        val leagues: List<League>,
    ): SearchState {
        /**
         * Sums both lists, so 3 events and 2 leagues give 5, and two empty lists give 0.
         */
        override val count: Int
            get() = events.size  + leagues.size
    }
}
