/*
 * Closed set of commentary sources: a native event id, a SportRadar id, or a singleton meaning no
 * commentary is available.
 */
package event2

sealed class LiveCommentarySource {
    data class NativeLive(
        val eventId: String
    ) : LiveCommentarySource()

    data class SportRadar(
        val sportRadarId: String
    ) : LiveCommentarySource()

    data object NativeNoCommentary : LiveCommentarySource()
}
