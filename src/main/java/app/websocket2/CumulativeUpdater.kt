/*
 * Applies one published message to a feed state and returns the state unchanged when no handler
 * matches.
 */
package app.websocket2

import app.feed.FeedState
import app.websocket.PublishMessage

class CumulativeUpdater(
    private val cumulativeUpdateFactory: CumulativeUpdateFactory
) {
    fun apply(original: FeedState, change: PublishMessage): FeedState =
        (cumulativeUpdateFactory.create(publishMessage = change)?.apply(original) ?: original)
}
