/*
 * Builds a new event response from a full event update, taking each field from the update when
 * present and otherwise from the input.
 */
package app.update.mapping

import app.feed.FeedState
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.EventResponse

internal class EventMapper(
    private val update: FeedState.EventAll,
    private val input: EventResponse,
) : EventMapping<FeedState> {

    override fun invoke(): EventResponse {
        // active is taken from the update's status, while the commentary object is mutated in
        // place by applyUpdate and that same instance is placed in the result, so input.commentary
        // also shows the change.
        return input.copy(
            lastMessageId = update.lastMessageId,
            displayed = update.displayed ?: input.displayed,
            displayOrder = update.displayOrder ?: input.displayOrder,
            active = update.status?.isActive ?: input.active,
            status = update.status ?: input.status,
            started = update.started ?: input.started,
            resulted = update.resulted ?: input.resulted,
            startTime = update.startTime ?: input.startTime,
            commentary = input.commentary?.applyUpdate(update),
        )
    }
}
