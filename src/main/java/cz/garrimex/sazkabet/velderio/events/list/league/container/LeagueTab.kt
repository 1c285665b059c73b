/*
 * Defines the three kinds of league tab, each with a fixed position and a title string resource,
 * while the subclasses carry the identifiers their content needs.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.container

import androidx.annotation.StringRes

import resources.R

/**
 * Position is fixed per subclass: events 0, outrights 1, statistics 2, whichever tabs are actually
 * present.
 */
sealed class LeagueTab(val position: Int, @StringRes val titleResId: Int) {
    data class EventsTab(
        val leagueId: String
    ) : LeagueTab(0, R.string.tab_main_events_title) {
        /**
         * Overridden so the text shows only the short label and the subclass's own fields.
         */
        override fun toString(): String = "Events(leagueId=$leagueId)"
    }

    data class OutrightsTab(
        val leagueId: String
    ) : LeagueTab(1, R.string.tab_outrights_title) {
        override fun toString(): String = "Outrights(leagueId=$leagueId)"
    }

    data class StatisticsTab(
        val sportCode: String,
        val sportName: String,
        val leagueName: String
    ) : LeagueTab(2, R.string.tab_statistics_title) {
        override fun toString(): String =
            "Statistics(sportCode=$sportCode, sportName=$sportName, leagueName=$leagueName)"
    }
}
