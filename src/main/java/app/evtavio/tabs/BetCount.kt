/*
 * Holds how many bets a tab has loaded and whether more exist.
 */
package app.evtavio.tabs

data class BetCount(
    val betsLoaded: Int,
    val hasMore: Boolean,
)
