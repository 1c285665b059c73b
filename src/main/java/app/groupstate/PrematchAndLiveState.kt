/*
 * Immutable collapse flags for the prematch and live sections, plus a selected custom market. Each
 * toggle returns a copy with one flag inverted.
 */
package app.groupstate

data class PrematchAndLiveState(
    val isPrematchCollapsed: Boolean = false,
    val isLiveCollapsed: Boolean = false,
    val customSelectedMarket: String? = null,
) {
    fun toggleLive(): PrematchAndLiveState {
        return copy(isLiveCollapsed = !isLiveCollapsed)
    }

    fun togglePrematch(): PrematchAndLiveState {
        return copy(isPrematchCollapsed = !isPrematchCollapsed)
    }
}
