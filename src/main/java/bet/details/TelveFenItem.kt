package bet.details

/**
 * Represents an item in a adapter containing list of bet outcomes
 */
sealed class TelveFenItem {

    /**
     * Each subclass needs its own value: outcomes use 0, combi groups 1.
     */
    abstract val viewType: Int

    abstract fun isSameItem(other: TelveFenItem): Boolean

    abstract fun isContentEqual(other: TelveFenItem): Boolean

    companion object
}
