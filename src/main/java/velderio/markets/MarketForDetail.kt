package velderio.markets

import favourites.markets.FavouriteMarketEntity
import app.betting3.GroupCode
import app.betting.outcome2.OutcomeSlot
import app.betting.outcome2.Outcomes
import app.betting.outcome2.selectOutcome

/**
 * isFavourite is recomputed on every copyWithOutcome call, so a null favourite or one for another
 * market resets it to false.
 */
data class MarketForDetail(
    val id: String,
    val name: String,
    val groupCode: GroupCode?,
    val eventId: String,
    val displayOrder: Int,
    val outcomes: Outcomes,
    var isFavourite: Boolean = false,
) {
    // Selects the given outcome and marks the market as favourite when the favourite entry points to it
    fun copyWithOutcome(outcome: OutcomeSlot?, favourite: FavouriteMarketEntity? = null): MarketForDetail =
        copy(
            outcomes = outcomes.selectOutcome(outcome?.id),
            isFavourite = favourite?.marketId == id,
        )
}
