/*
 * Applies an all-event update to a search event response by copying its nested event detail with
 * new fields.
 */
package app.update.mapping

import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.SearchEventResponse
import app.feed.FeedState

class SearchEventUpdateMapper(
    private val update: FeedState.EventAll,
    private val input: SearchEventResponse
): EventMapping<FeedState> {
    override fun invoke(): SearchEventResponse {
        // A null update startTime keeps the old one; commentary is updated only when present and
        // otherwise stays null.
        val eventDetail = input.detail.detail.copy(
            startTime = update.startTime ?: input.detail.detail.startTime,
            commentary = input.detail.detail.commentary?.let{
                it.applyUpdate(update)
            }
        )
        return input.copy(
            detail = input.detail.copy(
                detail = eventDetail
            )
        )
    }
}
