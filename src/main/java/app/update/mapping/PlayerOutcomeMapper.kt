/*
 * Applies a feed update to player outcome details, returning a copy with the update's start time,
 * when set, and updated commentary.
 */
package app.update.mapping

import app.feed.FeedState
import cz.garrimex.sazkabet.mivorio.player.model.response.PlayerOutcomeDetailsResponse

internal class PlayerOutcomeMapper(
    private val update: FeedState.EventAll,
    private val input: PlayerOutcomeDetailsResponse,
) : EventMapping<FeedState> {

    override fun invoke(): PlayerOutcomeDetailsResponse {
        return input.copy(detail = inputDetail())
    }

    private fun inputDetail() = with(input.detail) {
        // A null detail, or null commentary, stays null.
        this?.copy(
            startTime = update.startTime ?: this.startTime,
            commentary = this.commentary?.applyUpdate(update),
        )
    }
}
