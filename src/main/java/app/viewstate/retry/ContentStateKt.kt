/*
 * Groups ContentState variants for callers. ProgressWithPopupError counts as progress,
 * ContentWithPopupError counts as content, and both also count as popup errors.
 */
package app.viewstate.retry

internal fun ContentState.hasContent() =
    this is ContentState.Content || this is ContentState.ContentWithPopupError

internal fun ContentState.isEmpty() = this is ContentState.Empty

/**
 * Returns the throwable of Fail or of either popup-error variant, and null for Empty, Progress and
 * Content.
 */
internal val ContentState.error: Throwable?
    get() = when (this) {
        is ContentState.ContentWithPopupError -> this.throwable
        is ContentState.ProgressWithPopupError -> this.throwable
        is ContentState.Fail -> this.throwable
        else -> null
    }

internal fun ContentState.isFail() = this is ContentState.Fail

internal fun ContentState.isProgress() =
    this is ContentState.Progress || this is ContentState.ProgressWithPopupError

internal fun ContentState.hasPopupError() =
    this is ContentState.ContentWithPopupError || this is ContentState.ProgressWithPopupError
