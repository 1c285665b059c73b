/*
 * Resolves a display title from participants. A single name is returned as it is, while home and
 * away participants are filled into a localized two-argument title string.
 */
package app.betting.outcome

import android.content.Context
import app.betting.outcome2.Participants
import resources.EventTypes

class OutcomeTitleResolver(
    private val name: Participants,
) {
    fun format(context: Context): String? {
        // This when has no else branch, so every Participants subtype must have a case here.
        return when (name) {
            is Participants.Name -> name.name
            is Participants.HomeAwayParticipants ->
                context.getString(
                    EventTypes.homeAwayTitle,
                    name.home,
                    name.away,
                )
        }
    }
}
