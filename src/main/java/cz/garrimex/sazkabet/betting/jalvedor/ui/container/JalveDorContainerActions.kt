/*
 * Builds the navigation directions used by the container screen. The companion's factory methods
 * return the public NavDirections type while the concrete classes stay private. The no-op and
 * settings directions carry only an action id and no arguments. The place-bet direction carries a
 * BetType and a PlaceBetNavigationArgument, and the combi-group direction carries an outcome id
 * string. Both argument-carrying classes compare, hash and print by their argument values, so two
 * directions built from equal inputs count as equal.
 */
package cz.garrimex.sazkabet.betting.jalvedor.ui.container

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.jalvedor.data.ViewIds
import cz.garrimex.sazkabet.betting.placebet.PlaceBetNavigationArgument
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import java.io.Serializable

class JalveDorContainerActions {
    companion object {
        /**
         * The action id comes from ViewIds and the resulting Bundle is empty.
         */
        fun noOpAction(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.noOpActionId)
        }

        fun actionToPlaceBet(
            betType: BetType,
            placeBetNavigationArgument: PlaceBetNavigationArgument
        ): NavDirections {
            // Only the two values are stored here; nothing is checked or packed until arguments is
            // read.
            return ActionToPlaceBet(betType, placeBetNavigationArgument)
        }

        fun jalveDorSettings(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.jalveDorSettingsActionId)
        }

        fun actionToSelectCombiGroup(outcomeId: String): NavDirections {
            return ActionToSelectCombiGroup(outcomeId)
        }
    }

    private class ActionToPlaceBet(
        private val betType: BetType,
        private val placeBetNavigationArgument: PlaceBetNavigationArgument
    ) : NavDirections {

        /**
         * The action id is fixed in init, so every instance of this class reports the same id
         * whatever its arguments.
         */
        override val actionId: Int

        init {
            this.actionId = ViewIds.placeBetActionId
        }

        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read. Each value's class is checked at runtime:
                // a Parcelable type is stored with putParcelable, otherwise a Serializable type is
                // stored with putSerializable, and any other type makes this getter throw
                // UnsupportedOperationException. An enum BetType takes the Serializable branch,
                // since every Java enum is Serializable.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BetType::class.java)) {
                    result.putParcelable("betType", this.betType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BetType::class.java)) {
                    result.putSerializable("betType", this.betType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        BetType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The same three-way rule applies to the second value under its own key, so a
                // failure here comes after betType was already put into the discarded Bundle.
                if (Parcelable::class.java.isAssignableFrom(PlaceBetNavigationArgument::class.java)) {
                    result.putParcelable(
                        "placeBetNavigationArgument",
                        this.placeBetNavigationArgument as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(PlaceBetNavigationArgument::class.java)) {
                    result.putSerializable(
                        "placeBetNavigationArgument",
                        this.placeBetNavigationArgument as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(
                        PlaceBetNavigationArgument::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The is-check compares only against this private class, so a different NavDirections
            // with the same id and arguments is never equal.
            if (other == null || other !is ActionToPlaceBet) {
                return false
            }
            if (betType != other.betType)
                return false
            if (placeBetNavigationArgument != other.placeBetNavigationArgument)
                return false
            return true
        }

        override fun hashCode(): Int {
            // Combines the two hashes with 31 as the multiplier, matching the two fields used by
            // equals. For example, hashes 2 and 5 give 2 * 31 + 5 = 67.
            return betType.hashCode() * 31 + placeBetNavigationArgument.hashCode()
        }

        override fun toString(): String {
            return "ActionToPlaceBet(betType=$betType, placeBetNavigationArgument=$placeBetNavigationArgument)"
        }
    }

    private class ActionToSelectCombiGroup(
        private val outcomeId: String
    ) : NavDirections {

        override val actionId: Int

        init {
            this.actionId = ViewIds.selectCombiGroupActionId
        }

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The outcome id is stored as a plain string under the key "outcomeId", with no
                // type check, because String is always supported by Bundle.
                result.putString("outcomeId", this.outcomeId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ActionToSelectCombiGroup) {
                return false
            }
            if (outcomeId != other.outcomeId)
                return false
            return true
        }

        override fun hashCode(): Int {
            // Uses only the string's hash, which keeps it consistent with equals comparing only
            // outcomeId.
            return outcomeId.hashCode()
        }

        override fun toString(): String {
            return "ActionToSelectCombiGroup(outcomeId=$outcomeId)"
        }
    }
}
