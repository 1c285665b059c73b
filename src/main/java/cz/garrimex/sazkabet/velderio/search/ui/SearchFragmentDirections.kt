/*
 * Builds the NavDirections for the two navigations out of the search screen. Each one pairs a
 * navigation action id with a Bundle of arguments. The concrete classes are private, so callers
 * can only get them through the companion's toEvent and toLeague. The arguments Bundle is rebuilt
 * each time it is read.
 */
package cz.garrimex.sazkabet.velderio.search.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources.ViewIds
import cz.garrimex.sazkabet.velderio.leagues.model.LeagueName
import java.io.Serializable

class SearchFragmentDirections {

    /**
     * As a data class, two directions to the same eventId compare equal.
     */
    private data class ActionSearchToEvent(
        val eventId: String
    ) : NavDirections {
        override val actionId: Int = ViewIds.ACTION_TO_EVENT

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("eventId", this.eventId)
                return result
            }
    }

    private data class ActionSearchToLeague(
        val leagueId: String,
        val leagueName: LeagueName?
    ) : NavDirections {
        override val actionId: Int = ViewIds.ACTION_TO_LEAGUE

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("leagueId", this.leagueId)
                // The type is checked at runtime, Parcelable first and Serializable second. A null
                // leagueName is still stored under its key, as a null value. If LeagueName is
                // neither type, reading arguments throws instead of returning a Bundle.
                if (Parcelable::class.java.isAssignableFrom(LeagueName::class.java)) {
                    result.putParcelable("leagueName", this.leagueName as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LeagueName::class.java)) {
                    result.putSerializable("leagueName", this.leagueName as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        LeagueName::class.java.name +
                                " must implement Parcelable or Serializable or must" +
                                " be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun toEvent(eventId: String): NavDirections {
            return ActionSearchToEvent(eventId)
        }

        fun toLeague(leagueId: String, leagueName: LeagueName?): NavDirections {
            return ActionSearchToLeague(leagueId, leagueName)
        }
    }
}
