/*
 * Pairs an optional state and score with separate home and away lists of player metadata.
 */
package app.event.state

data class EventStateWrapper(
    val state: EventState?,
    val score: Score?,
    val homeMetadata: List<PlayerMetadata>,
    val awayMetadata: List<PlayerMetadata>,
)
