/*
 * Holds the trending list filter: the selected sport, per-league enabled flags and favourite
 * league ids. Every change raises id by one.
 */
package home.trending

data class TrendingEventsState(
    val id: Long = 0L,
    val selectedSportId: String? = null,
    val leagueStates: MutableMap<String, Boolean> = mutableMapOf(),
    val favouriteLeagueIds: MutableList<String> = mutableListOf()
) {
    fun isLeagueEnabled(leagueId: String): Boolean {
        return leagueStates[leagueId] ?: false
    }

    fun isFavouriteLeague(leagueId: String): Boolean {
        return favouriteLeagueIds.contains(leagueId)
    }

    fun withSelectedSport(sportId: String): TrendingEventsState {
        return copy(
            id = id + 1,
            selectedSportId = sportId
        )
    }

    fun withFavouriteLeagues(leagueIds: List<String>): TrendingEventsState {
        // Changes the existing list in place. Because copy is shallow, the old state and the new
        // state share this list.
        favouriteLeagueIds.apply {
            clear()
            addAll(leagueIds)
        }
        // Raising id, for example from 3 to 4, keeps the copy unequal to the old state, so
        // StateFlow still emits it.
        return copy(id = this.id + 1)
    }

    fun toggleLeague(leagueId: String): TrendingEventsState {
        val currentState = isLeagueEnabled(leagueId)
        leagueStates[leagueId] = !currentState
        return copy(id = this.id + 1)
    }
}
