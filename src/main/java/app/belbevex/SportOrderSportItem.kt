/*
 * One sport row in the order list; it also serves as an icon request whose icon name is a slug of
 * the sport name.
 */
package app.belbevex

import app.image2.IconRequest
import app.text.toSlug
import belbevex.OrderSource

/**
 * A sport in the sport order list
 */
data class SportOrderSportItem(
    val id: String,
    val sportName: String,
    private val orderInCategory: Int,
    val isTopped: Boolean,
    val addedBy: OrderSource?
) : SportOrderItem, IconRequest {
    override val orderType: Int
        get() = position
    private var position: Int = 0
    private val sportSlug = sportName.toSlug()

    override fun isSameKind(other: SportOrderItem): Boolean {
        return other is SportOrderSportItem && other.id == this.id
    }

    /**
     * Data class equality compares only the five constructor fields, not position or the slug.
     */
    override fun isContentEqual(other: SportOrderItem): Boolean {
        return other == this
    }

    override val iconName: String
        get() = sportSlug
}
