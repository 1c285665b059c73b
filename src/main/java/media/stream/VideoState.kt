/*
 * Models a video view as loading, a fetch error, an unauthorized user, or content with its URL and
 * player flags.
 */
package media.stream

sealed interface VideoState {

    data class Content(
        val url: String,
        val controlsVisible: Boolean,
        val isPlaying: Boolean,
        val isMuted: Boolean,
        val isFullscreen: Boolean,
    ) : VideoState

    data object Progress : VideoState
    data object FetchError : VideoState
    data object UnauthorizedUser : VideoState
}
