package app.belbevex

/**
 * Item in the sport order list
 */
interface SportOrderItem {
    /**
     * Values in use: 1 topped header, 2 topped empty, 3 other header, 0 sports.
     */
    val orderType: Int
    fun isSameKind(other: SportOrderItem): Boolean
    fun isContentEqual(other: SportOrderItem): Boolean
}
