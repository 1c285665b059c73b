package bet.details

/**
 * Represents an item in a adapter containing list of bet outcomes
 */
sealed class OutcomeItem {

    /**
     * Each subclass needs its own value: outcomes use 0, combi groups 1.
     */
    abstract val viewType: Int

    abstract fun isSameItem(other: OutcomeItem): Boolean

    abstract fun isContentEqual(other: OutcomeItem): Boolean

    companion object
}
