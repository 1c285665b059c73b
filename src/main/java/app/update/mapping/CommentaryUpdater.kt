/*
 * Writes live fact values and clock state from an event update into a commentary response,
 * mutating it in place.
 */
package app.update.mapping

import app.feed.FeedState
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.CommentaryResponse

internal fun CommentaryResponse.applyUpdate(update: FeedState.EventAll) = applyUpdateToCommentary(update)

/**
 * apply returns the same commentary instance, so callers that pass an existing commentary see it
 * changed rather than receiving a new one.
 */
private fun CommentaryResponse.applyUpdateToCommentary(update: FeedState.EventAll) = apply {
    // Facts with no matching entry in the commentary are silently skipped; no fact is created.
    update.factUpdates.forEach { (key, value) ->
        findFact(key.code, key.periodCode, key.periodIndex, key.participantId)?.let {
            it.value = value.value
        }
    }

    update.clockUpdates.forEach { (key, value) ->
        findPeriod(key.periodType, key.periodIndex)?.let {
            // The offset is written on the period itself as well as on its clock below, and the
            // clock step runs the period lookup a second time.
            it.currentActiveOffset = value.offset
        }
        periodClock(key.periodType, key.periodIndex)?.let {
            it.offset = value.offset
            it.lastUpdate = value.lastUpdate
            it.state = value.state
        }
    }
}
