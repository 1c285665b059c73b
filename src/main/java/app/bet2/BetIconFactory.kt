/*
 * Picks and loads the drawable that shows a bet's state, using the given context's resources.
 * Settled bets are checked in order: cashed out first, then cancelled or void, then a positive
 * actual win, and otherwise the lost icon. Unsettled bets get a progress ring when any outcome has
 * already won, and otherwise a tinted in-progress icon.
 */
package app.bet2

import android.content.Context
import android.graphics.drawable.Drawable
import app.jalvedor.data.DrawableRes
import betting.BetResult
import betting.BetStatus
import design.DividerColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import java.math.BigDecimal

/**
 * Helper class to provide bet icons from given [Context]
 */
class BetIconFactory(private val context: Context) {

    /**
     * Throws IllegalStateException instead of returning null when the resource cannot be loaded,
     * so callers always receive a drawable.
     */
    private fun loadDrawable(drawRes: Int): Drawable =
        AppCompatResources.getDrawable(context, drawRes) ?: error("Missing drawable")

    fun getSettledIcon(settledBet: SettledBet): Drawable {
        return when {
            settledBet.status == BetStatus.CASHED_OUT -> loadDrawable(DrawableRes.ic_white_check_box_green_24dp)
            // Cancelled and void bets share one icon, tinted with the cancelled icon colour.
            settledBet.status == BetStatus.CANCELLED || settledBet.status == BetStatus.VOID -> {
                val cancelledIcon = loadDrawable(DrawableRes.ic_back_to_timeline_24dp)
                cancelledIcon.setTint(ContextCompat.getColor(context, DividerColorRes.bet_cancelled_icon))
                cancelledIcon
            }
            settledBet.actualWin > BigDecimal.ZERO -> loadDrawable(DrawableRes.ic_win_trophy)
            else -> loadDrawable(DrawableRes.ic_lost_thumb_down)
        }
    }

    /**
     * The caller can override the in-progress icon resource, which is used only when no outcome
     * has won.
     */
    fun getUnsettledIcon(
        unsettledBet: UnsettledBet,
        betInProgressIconRes: Int = DrawableRes.ic_bet_in_progress
    ): Drawable {
        return if (
            unsettledBet.outcomes.any { outcomeStatus ->
                outcomeStatus.outcomeStatus == BetResult.WIN
            }
        ) {
            // Share of already won outcomes is shown as progress
            val wonCount = unsettledBet.outcomes.count { outcomeStatus ->
                outcomeStatus.outcomeStatus == BetResult.WIN
            }
            // Example: 2 won outcomes out of 5 gives 0.4. The surrounding check guarantees at
            // least one outcome, so the division is never by zero.
            val cashoutPercentage = wonCount.toFloat() / unsettledBet.outcomes.size
            CashoutProgressDrawable(cashoutPercentage, context)
        } else {
            // Unsettled bet icon with customized color
            val betInProgressIcon = loadDrawable(betInProgressIconRes)
            betInProgressIcon.setTint(ContextCompat.getColor(context, DividerColorRes.bet_in_progress))
            betInProgressIcon
        }
    }
}
