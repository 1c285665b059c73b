/*
 * Describes what a bet slip holds: nothing, a list of items with a bet, or one quick-bet outcome.
 * isValidForSubmit decides from the items alone whether the content may be submitted. Equality
 * compares the held values, so the contents can be compared.
 */
package alleto

import app.jalvedor.JalveDorAkoItem
import app.jalvedor.JalveDorItem
import app.jalvedor.OutcomeItem
import app.jalvedor.OutcomeProvider
import app.event.state.EventStateWrapper
import app.galnetix.PriceChange

sealed class BetContent {
    abstract val bet: Bet?
    abstract val items: List<JalveDorItem>

    /**
     * Only items implementing OutcomeProvider are checked; other item kinds never block
     * submission.
     */
    fun isValidForSubmit(): Boolean {
        val outcomes = items.filterIsInstance<OutcomeProvider>()
        // No outcome items, including an empty list, means valid.
        if (outcomes.isEmpty()) {
            return true
        }
        // A single suspended or non-combinable outcome makes the whole content invalid. With three
        // outcomes, one of them suspended, the result is false.
        return outcomes.all { it.outcomeItem.suspended.not() && it.outcomeItem.isNonCombinable.not() }
    }

    /**
     * Has no bet and no items, and every Empty reference is equal with a fixed hash.
     */
    object Empty : BetContent() {

        override val bet: Bet? = null
        override val items: List<JalveDorItem>
            get() = EMPTY_ITEMS

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Empty) return false
            return true
        }

        override fun hashCode(): Int = -1955054237

        override fun toString(): String = "Empty"
        /**
         * Declared after the items getter, but the getter reads it only when called, so the
         * declaration order does not matter.
         */
        private val EMPTY_ITEMS: List<JalveDorItem> = emptyList()
    }

    /**
     * Equal when both the item list and the bet are equal; list equality depends on item order.
     */
    class Content(override val items: List<JalveDorItem>, override val bet: Bet) : BetContent() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Content) return false

            if (items != other.items) return false
            if (bet != other.bet) return false

            return true
        }

        override fun hashCode(): Int {
            var result = items.hashCode()
            result = 31 * result + bet.hashCode()
            return result
        }

        override fun toString(): String {
            return "Content(items=$items, bet=$bet)"
        }
    }

    /**
     * Wraps one outcome. Its items list is a single JalveDorAkoItem built once at construction.
     */
    class Quick(override val bet: Bet, private val item: OutcomeItem) : BetContent() {
        override val items: List<JalveDorAkoItem> = listOf(JalveDorAkoItem(item))
        /**
         * These display values are read from the item once, when the object is created.
         */
        val title: String = item.eventName
        val subtitle: String = item.marketName
        val code: String = item.name
        val category: String? = item.handicapLow
        val label: String? = item.handicapHigh
        val details: EventStateWrapper? = item.eventState
        val key: String? = item.oddsText
        val highlighted: Boolean = item.isLive

        /**
         * Unlike the fields above, this is read from the item on every access.
         */
        val priceChange: PriceChange
            get() = item.oddsState

        /**
         * Only bet and item count; the derived display fields follow from item.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Quick) return false

            if (bet != other.bet) return false
            if (item != other.item) return false

            return true
        }

        override fun hashCode(): Int {
            var result = bet.hashCode()
            result = 31 * result + item.hashCode()
            return result
        }

        override fun toString(): String {
            return "Quick(bet=$bet, item=$item)"
        }

    }
}
