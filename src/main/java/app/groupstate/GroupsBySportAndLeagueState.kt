/*
 * Tracks which sports and leagues are collapsed, each sport's selected custom market, and the
 * favourite league ids. The read methods return false or null when a sport or league has no entry.
 * Each mutator changes the mutable map or list in place, then returns a copy with id raised by
 * one. Because data class copy is shallow, the receiver and the copy share the same collections
 * and both see the change, so id is the only field that tells them apart.
 */
package app.groupstate

/**
 * @param sportStates Map<sport.id, SportState>
 */
data class GroupsBySportAndLeagueState(
    val id: Long = 0,
    val sportStates: MutableMap<String, SportState> = mutableMapOf(),
    val favouriteLeagueIds: MutableList<String> = mutableListOf(),
) {
    fun isFavouriteLeague(leagueId: String): Boolean {
        return favouriteLeagueIds.contains(leagueId)
    }

    fun areAllLeaguesCollapsed(sportId: String): Boolean {
        // An unknown sport reads as not all collapsed, but a known sport with no league entries
        // reads as all collapsed.
        val sportState = sportStates[sportId] ?: return false
        if (sportState.leagueStates.isEmpty()) return true
        return sportState.leagueStates.values.all { leagueState -> leagueState.collapsed }
    }

    fun getSelectedCustomMarket(sportId: String): String? {
        val sportState = sportStates[sportId] ?: return null
        return sportState.selectedCustomMarket
    }

    fun selectCustomMarket(sportId: String, selectedCustomMarket: String?): GroupsBySportAndLeagueState {
        val sportState = sportStates[sportId] ?: SportState.getDefault()
        sportStates[sportId] = sportState.copy(selectedCustomMarket = selectedCustomMarket)
        return this.copy(id = this.id + 1)
    }

    fun toggleLeague(sportId: String, leagueId: String): GroupsBySportAndLeagueState {
        val sportState = sportStates[sportId] ?: SportState.getDefault()
        val leagueState = sportState.leagueStates[leagueId]
        val leagueStates = sportState.leagueStates.toMutableMap()
        // A league with no entry reads as expanded, and the default it gets here is collapsed, so
        // its first toggle collapses it.
        leagueStates[leagueId] = when (leagueState) {
            null -> LeagueState.getDefault()
            else -> leagueState.withCollapsed(collapsed = !leagueState.collapsed)
        }
        sportStates[sportId] = sportState.copy(leagueStates = leagueStates)
        return this.copy(id = this.id + 1)
    }

    fun isSportCollapsed(sportId: String): Boolean {
        val sportState = sportStates[sportId] ?: return false
        return sportState.isCollapsed
    }

    fun isLeagueCollapsed(sportId: String, leagueId: String): Boolean {
        val sportState = sportStates[sportId] ?: return false
        val leagueState = sportState.leagueStates[leagueId] ?: return false
        return leagueState.collapsed
    }

    /**
     * An unknown sport starts from expanded, so its first toggle collapses it.
     */
    fun toggleSport(sportId: String): GroupsBySportAndLeagueState {
        val sportState = sportStates[sportId] ?: SportState.getDefault()
        sportStates[sportId] = sportState.copy(isCollapsed = !sportState.isCollapsed)
        return this.copy(id = this.id + 1)
    }

    fun updateFavouriteLeagueIds(leagueIds: List<String>): GroupsBySportAndLeagueState {
        favouriteLeagueIds.clear()
        favouriteLeagueIds.addAll(leagueIds)
        return this.copy(id = this.id + 1)
    }

    /**
     * Listed leagues without an entry are added as expanded. Then every league of the sport,
     * listed or not, is set to the opposite of "all collapsed". For example, if A is collapsed and
     * B is new, B is added expanded, so not all are collapsed and both end up collapsed.
     */
    fun toggleLeagues(sportId: String, leagueIds: List<String>): GroupsBySportAndLeagueState {
        val sportState: SportState = sportStates[sportId] ?: SportState()
        val leagueStates = sportState.leagueStates.toMutableMap()
        leagueIds.forEach { leagueId ->
            if (leagueId !in leagueStates.keys) {
                leagueStates[leagueId] = LeagueState(collapsed = false)
            }
        }
        val allCollapsed: Boolean = leagueStates.values.all { it.collapsed }
        sportStates[sportId] = sportState.copy(
            leagueStates = leagueStates.mapValues { it.value.withCollapsed(!allCollapsed) }.toMutableMap(),
        )

        return this.copy(id = this.id + 1)
    }
}
