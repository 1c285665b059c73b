/*
 * Label combining an event's relative start time with its league name through one format string.
 */
package labels

import android.content.Context
import cz.garrimex.sazkabet.velderio.leagues.model.LeagueName
import dates.RelativeDateFormatter
import sportsbookres.EventTypes
import java.time.ZonedDateTime

class StartTimeLabel(
    private val startDateTime: ZonedDateTime,
    private val leagueName: LeagueName?
) : LeagueLabel {
    /**
     * The formatted start time fills the first format argument and the league name the second. A
     * null name leaves that slot empty.
     */
    override fun resolveLabel(context: Context): String {
        return context.getString(
            EventTypes.startTimeWithLeague,
            RelativeDateFormatter(startDateTime).formatLabel(context),
            formatLeagueName(leagueName, context)
        )
    }
}
