/*
 * Builds the visible text of a tab: the localized title for its type, followed by a count when any
 * bets are loaded. The count is shown exactly up to the threshold and in a capped form beyond it.
 */
package app.evtavio.tabs

import android.content.Context
import app.jalvedor.data.BettingMessages
import cz.garrimex.sazkabet.betting.evtavio.container.tabs.EvtaVioTab

class EvtaVioTabLabel(
    private val item: EvtaVioTabItem,
) {
    fun getLabel(context: Context): String {
        val tabTitle = getTabTitle(context)
        val betCountText = getBetCountText(context)
        // listOfNotNull drops a null count, so a tab with no loaded bets shows only its title,
        // with no trailing space.
        return listOfNotNull(tabTitle, betCountText).joinToString(" ")
    }

    private fun getTabTitle(context: Context): String {
        val stringRes = when (item.type) {
            EvtaVioTab.SETTLED -> BettingMessages.evtaVioTabSettled
            EvtaVioTab.UNSETTLED -> BettingMessages.evtaVioTabUnsettled
            EvtaVioTab.CASHOUT -> BettingMessages.evtaVioTabCashout
        }
        return context.getString(stringRes)
    }

    private fun getBetCountText(context: Context): String? {
        // Examples: 7 gives "7"; 20 with hasMore gives the capped text for 20; 20 without gives
        // "20"; 25 gives the capped text; negative values fall into the exact branch.
        val count = when (item.betsCount.betsLoaded) {
            0 -> null
            in Int.MIN_VALUE..19 -> item.betsCount.betsLoaded.toString()
            20 -> if (item.betsCount.hasMore) {
                context.getString(BettingMessages.evtaVioTabCountCapped, LOADED_BETS_THRESHOLD)
            } else {
                "20"
            }
            else -> context.getString(BettingMessages.evtaVioTabCountCapped, LOADED_BETS_THRESHOLD)
        }

        // Exact and capped counts both pass through the count format string; a null count skips
        // it.
        return count?.let {
            context.getString(BettingMessages.evtaVioTabCount, it)
        }
    }

    companion object {
        // Highest bet count that is shown exactly
        private const val LOADED_BETS_THRESHOLD = 20
    }
}
