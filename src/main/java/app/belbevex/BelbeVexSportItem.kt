package app.belbevex

import app.image2.IconRequest
import app.text.toSlug
import belbevex.OrderSource

/**
 * A sport in the sport order list
 */
data class BelbeVexSportItem(
    val id: String,
    val sportName: String,
    private val orderInCategory: Int,
    val isTopped: Boolean,
    val addedBy: OrderSource?
) : BelbeVexItem, IconRequest {
    override val orderType: Int
        get() = position
    private var position: Int = 0
    /**
     * Computed once per instance; copy recomputes it from the new sportName.
     */
    private val sportSlug = sportName.toSlug()

    override fun isSameKind(other: BelbeVexItem): Boolean {
        // Matched by id, so a renamed or re-topped sport counts as the same item.
        return other is BelbeVexSportItem && other.id == this.id
    }

    override fun isContentEqual(other: BelbeVexItem): Boolean {
        return other == this
    }

    override val iconName: String
        get() = sportSlug
}
