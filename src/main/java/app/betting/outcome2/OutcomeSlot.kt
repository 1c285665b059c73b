/*
 * Models a cell of the outcome grid as a sealed set of layouts that each wrap an Outcome, plus an
 * EmptySpace filler. The shared accessors read straight from the wrapped outcome. withName and
 * withSelected return modified copies of the slot, except EmptySpace, which returns itself.
 */
package app.betting.outcome2

import java.math.BigDecimal

/**
 * A cell in the outcome grid
 */
sealed class OutcomeSlot(
    open val outcome: Outcome
) {

    /**
     * Each data subclass copies itself with the outcome renamed and keeps its layout fields, such
     * as label or showBorder.
     */
    abstract fun withName(name: String): OutcomeSlot

    data class Vertical(
        override val outcome: Outcome
    ) : OutcomeSlot(outcome) {

        override fun withName(name: String): Vertical = copy(
            outcome = outcome.copy(name = name)
        )
    }

    data class VerticalLabeled(
        val label: String,
        override val outcome: Outcome
    ) : OutcomeSlot(outcome) {

        override fun withName(name: String): VerticalLabeled = copy(
            outcome = outcome.copy(name = name)
        )
    }

    data class Horizontal(
        override val outcome: Outcome,
        val showBorder: Boolean
    ) : OutcomeSlot(outcome) {

        override fun withName(name: String): Horizontal = copy(
            outcome = outcome.copy(name = name)
        )
    }

    data class BetBuilder(
        override val outcome: Outcome
    ) : OutcomeSlot(outcome) {

        override fun withName(name: String): BetBuilder = copy(
            outcome = outcome.copy(name = name)
        )
    }

    /**
     * Filler cell backed by DEFAULT_OUTCOME; renaming and selecting return this same object, so
     * its outcome never changes.
     */
    data object EmptySpace : OutcomeSlot(DEFAULT_OUTCOME) {

        override fun withName(name: String): EmptySpace = this
    }

    val index get() = outcome.displayOrder

    val id get() = outcome.id

    /**
     * decimalOdds reads the outcome's market handicap value, while amount below reads its odds;
     * displayPrice is the outcome's subType.
     */
    val decimalOdds: Double? get() = outcome.marketHandicapValue

    val amount: BigDecimal? get() = outcome.odds

    val displayPrice get() = outcome.subType

    /**
     * Create a copy with a different "selected" state.
     * @param isSelected `true` if selected, `false` otherwise
     */
    fun withSelected(isSelected: Boolean): OutcomeSlot =
        when (this) {
            is Vertical -> copy(
                outcome = outcome.withSelected(isSelected = isSelected)
            )

            is VerticalLabeled -> copy(
                outcome = outcome.withSelected(isSelected = isSelected)
            )

            is Horizontal -> copy(
                outcome = outcome.withSelected(isSelected = isSelected)
            )

            is BetBuilder -> copy(
                outcome = outcome.withSelected(isSelected = isSelected)
            )

            is EmptySpace -> this
        }
}
