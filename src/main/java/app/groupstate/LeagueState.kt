/*
 * Holds a league's collapse flag, which defaults to collapsed. getDefault returns one shared
 * instance, and withCollapsed returns a changed copy.
 */
package app.groupstate

data class LeagueState(val collapsed: Boolean = true) {
    companion object {
        private val DEFAULT = LeagueState()
        fun getDefault(): LeagueState {
            return DEFAULT
        }
    }

    fun withCollapsed(collapsed: Boolean): LeagueState {
        return this.copy(collapsed = collapsed)
    }
}
