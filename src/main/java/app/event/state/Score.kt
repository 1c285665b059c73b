/*
 * Home and away scores are nullable strings; isComplete is recomputed on each read and is true
 * only when both are non-null.
 */
package app.event.state

data class Score(
    val home: String?,
    val away: String?,
) {
    val isComplete: Boolean
        get() = home != null && away != null
}
