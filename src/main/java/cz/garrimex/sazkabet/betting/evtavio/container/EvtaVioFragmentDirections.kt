/*
 * Builds the NavDirections for two navigation actions from this screen: going to cashout with a
 * bet id, and going to bet details with a bet id and two flags. The outer class cannot be
 * instantiated, and the companion factories return the NavDirections interface, so callers never
 * see the private action classes. Each action builds a new Bundle every time its arguments are
 * read. Its equals and hashCode compare every field, so two directions with identical arguments
 * count as equal.
 */
package cz.garrimex.sazkabet.betting.evtavio.container

import android.os.Bundle
import androidx.navigation.NavDirections
import cz.garrimex.sazkabet.betting.R

class EvtaVioFragmentDirections private constructor() {

    private class ActionEvtaVioToCashout(
        private val betId: String
    ) : NavDirections {
        /**
         * Navigating with this object uses this action id from the navigation graph.
         */
        override val actionId: Int = R.id.action_my_bets_to_cashout

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The Bundle keys are the only link to the destination's arguments, so renaming
                // one here also needs the same change on the destination side.
                result.putString("betId", this.betId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionEvtaVioToCashout) {
                return false
            }
            return this.betId == other.betId
        }

        /**
         * This matches equals, which compares betId alone.
         */
        override fun hashCode(): Int = this.betId.hashCode()

        override fun toString(): String = "ActionEvtaVioToCashout(betId=$betId)"
    }

    private class ActionToBetDetails(
        private val betId: String,
        private val fromPlaceBet: Boolean,
        private val cashoutFilter: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_bet_details

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("betId", this.betId)
                result.putBoolean("fromPlaceBet", this.fromPlaceBet)
                result.putBoolean("cashoutFilter", this.cashoutFilter)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionToBetDetails) {
                return false
            }
            if (this.betId != other.betId) {
                return false
            }
            if (this.fromPlaceBet != other.fromPlaceBet) {
                return false
            }
            return this.cashoutFilter == other.cashoutFilter
        }

        override fun hashCode(): Int {
            var result = this.betId.hashCode()
            // Uses the usual 31-multiplier fold. For betId hash h with both flags false, Boolean
            // hash codes give 31*(31*h+1237)+1237; a true flag contributes 1231 instead.
            result = 31 * result + this.fromPlaceBet.hashCode()
            result = 31 * result + this.cashoutFilter.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionToBetDetails(betId=$betId, fromPlaceBet=$fromPlaceBet, cashoutFilter=$cashoutFilter)"
    }

    companion object {
        fun actionEvtaVioToCashout(betId: String): NavDirections = ActionEvtaVioToCashout(betId)

        /**
         * Both flags default to false, so actionToBetDetails(id) equals actionToBetDetails(id,
         * false, false).
         */
        fun actionToBetDetails(
            betId: String,
            fromPlaceBet: Boolean = false,
            cashoutFilter: Boolean = false
        ): NavDirections = ActionToBetDetails(betId, fromPlaceBet, cashoutFilter)
    }
}
