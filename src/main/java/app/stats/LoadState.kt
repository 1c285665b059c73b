/*
 * Stats load states: empty, in progress, failed with a throwable, or loaded table models.
 */
package app.stats

sealed interface LoadState {

    data object Empty : LoadState

    data object Progress : LoadState

    data class Error(val throwable: Throwable) : LoadState

    data class Content(val content: List<TableUiModel>) : LoadState
}
