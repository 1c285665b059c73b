/*
 * Models a table filter chip, where activeTableType is the filter in effect: the chip's own
 * tableType for MainTable and its subTableType for SubTable.
 */
package app.stats

sealed interface TableChip {
    val tableType: StatsFilter
    val isSelected: Boolean
    val wrapper: TableName
    val activeTableType: StatsFilter
    val subTableType: StatsFilter?

    data class MainTable(
        override val tableType: StatsFilter,
        override val wrapper: TableName,
        override val isSelected: Boolean,
    ): TableChip {
        override val activeTableType: StatsFilter = tableType
        // Typed Nothing? so a MainTable never has a sub type.
        override val subTableType: Nothing? = null
    }

    data class SubTable(
        override val tableType: StatsFilter,
        override val subTableType: StatsFilter,
        override val wrapper: TableName,
        override val isSelected: Boolean
    ): TableChip {
        /**
         * The sub filter, not tableType, is the one reported as active.
         */
        override val activeTableType: StatsFilter = subTableType
    }

}
