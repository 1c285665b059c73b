/*
 * Holds a sport's collapse flag, its selected custom market and its league states. getDefault
 * returns the same instance on every call.
 */
package app.groupstate

data class SportState(
    val isCollapsed: Boolean = false,
    val selectedCustomMarket: String? = null,
    /**
     * Map<league.id, LeagueState>
     */
    val leagueStates: MutableMap<String, LeagueState> = mutableMapOf(),
) {
    companion object {
        private val DEFAULT = SportState()
        fun getDefault(): SportState {
            return DEFAULT
        }
    }
}
