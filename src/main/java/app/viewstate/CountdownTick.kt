package app.viewstate

/**
 * The state a screen's content is in (initial, progress, content, empty or failed), as
 * ViewStateHolder keeps it. Its kinds are the objects and classes of this package.
 */
sealed class CountdownTick
