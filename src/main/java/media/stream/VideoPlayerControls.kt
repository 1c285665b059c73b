/*
 * Declares playback, fullscreen and mute commands for a video player.
 */
package media.stream

interface VideoPlayerControls {

    fun play()
    fun pause()
    fun enterFullscreen()
    fun exitFullscreen()
    fun setMuted(isMuted: Boolean)
}
