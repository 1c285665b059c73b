/*
 * Represents one outcome of a bet as an OutcomeItem of view type 0, and also serves as an
 * IconRequest whose icon name is the slug of its category name.
 */
package bet.details

import betting.BetResult
import cz.garrimex.sazkabet.betting.evtavio.shared.OutcomeTag
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import app.event.state.EventStateWrapper
import app.image2.IconRequest
import app.text.toSlug
import java.math.BigDecimal
import java.time.ZonedDateTime

data class BetDetailsOutcome(
    private val id: String,
    val eventId: String,
    private val typeName: String,
    private val categoryName: String,
    val eventName: String,
    val outcomeName: String,
    val marketName: String,
    private val inRunning: Boolean,
    val outcomeStatus: BetResult,
    val odds: BigDecimal,
    val handicapLow: String?,
    val handicapHigh: String?,
    val startTime: ZonedDateTime,
    private val betType: BetType,
    val tags: List<OutcomeTag>,
    val eventState: EventStateWrapper?,
    val isLive: Boolean
) : OutcomeItem(), IconRequest {

    /**
     * Declared in the body, so it is left out of the data-class equals, hashCode and copy, but it
     * depends only on categoryName, which is included.
     */
    private val normalizedCategoryName = categoryName.toSlug()

    override val iconName = normalizedCategoryName

    override val viewType: Int = 0

    /**
     * Identity rests on id alone, so an outcome whose odds or status change is still the same
     * item.
     */
    override fun isSameItem(other: OutcomeItem) =
        (other is BetDetailsOutcome && id == other.id)

    /**
     * Data-class equality covers every constructor property, including the private ones.
     */
    override fun isContentEqual(other: OutcomeItem) = this == other
}
