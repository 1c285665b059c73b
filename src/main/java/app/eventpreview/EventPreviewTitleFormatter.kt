/*
 * Builds an accessibility title for a match event preview by filling a string resource with the
 * config's content-description prefix, the league id and the event id.
 */
package app.eventpreview

import android.content.Context
import app.ui.R
import event.list.EventPreviewConfig
import eventitems.MatchEventItem

class EventPreviewTitleFormatter(
    private val event: MatchEventItem,
    private val eventPreviewConfig: EventPreviewConfig
) {

    fun formatTitle(context: Context): String {
        return context.getString(
            R.string.accessibility_event_preview_title,
            eventPreviewConfig.contentDescriptionPrefix,
            event.leagueId,
            event.id
        )
    }
}
