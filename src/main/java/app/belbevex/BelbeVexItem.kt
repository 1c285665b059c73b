package app.belbevex

/**
 * Item in the sport order list
 */
interface BelbeVexItem {
    /**
     * Values in use: 1 topped header, 2 topped empty, 3 other header, 0 sports.
     */
    val orderType: Int
    fun isSameKind(other: BelbeVexItem): Boolean
    fun isContentEqual(other: BelbeVexItem): Boolean
}
