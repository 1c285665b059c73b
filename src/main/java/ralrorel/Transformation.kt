/*
 * Models layout transformations as a sealed hierarchy with one nested sealed group per concern, so
 * a when over any group, or over Transformation, is checked for exhaustiveness. Several groups
 * reuse member names such as Pattern, Handicap and SubType, so each reference must be qualified by
 * its group. The companion supplies default lists for list and outrights views.
 */
package ralrorel

sealed interface Transformation {

    // Grouping
    sealed interface GroupingTransformation : Transformation {
        data class Pattern(val pattern: List<String>) : GroupingTransformation
    }

    //Sorting
    sealed interface SortingTransformation : Transformation {
        data class Pattern(val pattern: List<String>): SortingTransformation
    }

    // Sub type
    sealed interface SubTypeTransformation : Transformation {
        data object SubType : SubTypeTransformation
    }

    // Outcomes
    sealed interface OutcomeTransformation : Transformation {
        data object BetBuilder : OutcomeTransformation
        data object NameToLabel : OutcomeTransformation
        data class RenameOutcome(val name: String): OutcomeTransformation
        data object TeamNameToGrid : OutcomeTransformation
    }

    // Columns
    sealed interface ColumnsTransformation : Transformation {
        /**
         * Holds an outcome count and a show-more flag; both default lists use 18 outcomes with the
         * button shown.
         */
        data class Take(val numberOfOutcomes: Int, val showMoreButton: Boolean): ColumnsTransformation
    }

    // Ordering
    sealed interface OrderingTransformation : Transformation {
        data object DisplayOrder : OrderingTransformation
        data object Handicap : OrderingTransformation
        data object Odds : OrderingTransformation
    }

    // Handicap
    sealed interface HandicapTransformation : Transformation {
        data class Pattern(val pattern: List<String>) : HandicapTransformation
    }

    // Column count
    sealed interface ColumnTransformation : Transformation {
        /**
         * Sets the column count explicitly; both default lists use 3 columns.
         */
        data class Column(val numberOfColumns: Int): ColumnTransformation
        data object Handicap : ColumnTransformation
        data object SubType : ColumnTransformation
    }

    companion object TransformationDefaults {
        /**
         * Typed as a list of DisplayOrder, so it can hold nothing but that one object.
         */
        val defaultOrderings: List<OrderingTransformation.DisplayOrder> = listOf(
            OrderingTransformation.DisplayOrder
        )

        /**
         * Applies ordering first, then 3 columns, then a take of 18 outcomes with the show-more
         * button.
         */
        val defaultListTransformations: List<Transformation> = listOf(
            OrderingTransformation.DisplayOrder,
            ColumnTransformation.Column(3),
            ColumnsTransformation.Take(18, true)
        )

        /**
         * Keeps the same column count and take limit as the list defaults but orders by Odds
         * instead of DisplayOrder.
         */
        val defaultOutrightsTransformations: List<Transformation> = listOf(
            OrderingTransformation.Odds,
            ColumnTransformation.Column(3),
            ColumnsTransformation.Take(18, true)
        )
    }
}
