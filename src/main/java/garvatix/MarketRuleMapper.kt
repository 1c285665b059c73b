/*
 * Converts a RuleResponse from the rules service into a MarketRule. The sport and group code
 * strings become Regex objects, and each of the three optional transformation lists is mapped
 * entry by entry. Each entry's type selects one private converter, which reads only the fields
 * that step needs. A converter throws IllegalStateException when a required field is missing or a
 * key is unsupported, so one bad entry aborts the whole rule.
 */
package garvatix

import cz.garrimex.sazkabet.garvatix.remote.response.RuleResponse
import cz.garrimex.sazkabet.garvatix.remote.response.TransformationsResponse
import ralrorel.LayoutTransform
import ralrorel.GridSplitType
import ralrorel.LayoutStep
import ralrorel.MarketRule
import ralrorel.NamingMode
import ralrorel.SortKey
import ralrorel.Transformation
import ralrorel.Transformation.GroupingTransformation
import ralrorel.Transformation.ColumnTransformation
import ralrorel.Transformation.ColumnTransformation.Column
import ralrorel.Transformation.ColumnsTransformation
import ralrorel.Transformation.ColumnsTransformation.Take
import ralrorel.Transformation.HandicapTransformation
import ralrorel.Transformation.OrderingTransformation
import ralrorel.Transformation.OrderingTransformation.DisplayOrder
import ralrorel.Transformation.OrderingTransformation.Odds
import ralrorel.Transformation.OutcomeTransformation
import ralrorel.Transformation.OutcomeTransformation.BetBuilder
import ralrorel.Transformation.OutcomeTransformation.NameToLabel
import ralrorel.Transformation.OutcomeTransformation.RenameOutcome
import ralrorel.Transformation.OutcomeTransformation.TeamNameToGrid
import ralrorel.Transformation.SortingTransformation
import ralrorel.Transformation.SubTypeTransformation

class MarketRuleMapper {
    /**
     * toRegex throws on a malformed pattern, and the three lists go into MarketRule positionally:
     * list, outrights, detail.
     */
    fun toMarketRule(response: RuleResponse): MarketRule {
        return MarketRule(
            response.sportCodeRegex.toRegex(),
            response.groupCodeRegex.toRegex(),
            response.listTransformations.toTransformations(),
            response.outrightsTransformations.toTransformations(),
            response.detailTransformations.toTransformations(),
        )
    }

    /**
     * A null list stays null instead of becoming empty, and the mapping keeps the order of
     * entries.
     */
    private fun List<TransformationsResponse>?.toTransformations(): List<Transformation>? {
        return this?.map { transformation: TransformationsResponse ->
            return@map when (transformation.type) {
                LayoutStep.SPLIT_TO_GRIDS -> toSplitToGridsTransformation(transformation)
                LayoutStep.SPLIT_TO_ROWS -> toSplitToRowsTransformation(transformation)
                LayoutStep.SORT_GRIDS -> toSortGridsTransformation(transformation)
                LayoutStep.SORT_ROWS -> toSortRowsTransformation(transformation)
                LayoutStep.SORT_OUTCOMES -> toSortOutcomesTransformation(transformation)
                LayoutStep.ALIGN -> toAlignTransformation(transformation)
                LayoutStep.LIMIT -> toLimitTransformation(transformation)
                LayoutStep.LAYOUT -> toLayoutTransformation(transformation)
            }
        }
    }

    private fun toLayoutTransformation(transformation: TransformationsResponse): OutcomeTransformation {
        // checkNotNull throws IllegalStateException with the lazily built message and smart-casts
        // the value for the exhaustive when below.
        val layoutTransform =
            checkNotNull(transformation.layoutTransform) { "layoutOutcomes should not be null at this point" }
        return when (layoutTransform) {
            LayoutTransform.RENAME_OUTCOME -> {
                val nameTemplate = transformation.outcomeName
                // Only RENAME_OUTCOME reads outcomeName, and the check lets the non-null template
                // pass to RenameOutcome.
                checkNotNull(nameTemplate) { "outcomeName should be set for ${transformation.layoutTransform}" }
                RenameOutcome(nameTemplate)
            }
            // The remaining three results are parameterless objects, so any outcomeName sent with
            // them is ignored.
            LayoutTransform.OUTCOME_NAME_TO_LABEL -> NameToLabel
            LayoutTransform.BET_BUILDER -> BetBuilder
            LayoutTransform.TEAM_NAME_TO_GRID -> TeamNameToGrid
        }
    }

    private fun toLimitTransformation(transformation: TransformationsResponse): ColumnsTransformation {
        val numberOfOutcomes = transformation.numberOfOutcomes
        checkNotNull(numberOfOutcomes) { "numberOfOutcomes should be specified" }
        // A missing flag defaults to false: numberOfOutcomes 3 with no showMoreButton yields
        // Take(3, false).
        val showMoreButton = transformation.showMoreButton ?: false
        return Take(numberOfOutcomes, showMoreButton)
    }

    private fun toSortOutcomesTransformation(transformation: TransformationsResponse): OrderingTransformation {
        // Null, PATTERN and any other key fall into else and throw.
        return when (transformation.sortBy) {
            SortKey.HANDICAP -> OrderingTransformation.Handicap
            SortKey.ODDS -> Odds
            SortKey.DISPLAY_ORDER -> DisplayOrder
            else -> error("sortBy ${transformation.sortBy} not supported for OutcomeSort")
        }
    }

    /**
     * Sorting rows accepts only PATTERN and produces a HandicapTransformation.Pattern. A null
     * sortBy also fails this check.
     */
    private fun toSortRowsTransformation(transformation: TransformationsResponse): HandicapTransformation {
        if (transformation.sortBy != SortKey.PATTERN) {
            error("sortBy ${transformation.sortBy} not supported for RowSort")
        }
        val pattern = transformation.pattern
        checkNotNull(pattern) { "pattern should be specified" }
        return HandicapTransformation.Pattern(pattern)
    }

    /**
     * This step needs the same PATTERN key and pattern field as row sorting but yields a
     * SortingTransformation.Pattern.
     */
    private fun toSortGridsTransformation(transformation: TransformationsResponse): SortingTransformation {
        if (transformation.sortBy != SortKey.PATTERN) {
            error("sortBy ${transformation.sortBy} not supported for RowSort")
        }
        val pattern = transformation.pattern
        checkNotNull(pattern) { "pattern should be specified" }
        return SortingTransformation.Pattern(pattern)
    }

    private fun toSplitToGridsTransformation(transformation: TransformationsResponse): SubTypeTransformation {
        // Splitting into grids accepts only SUB_TYPE. HANDICAP, COLUMNS and a null splitBy all
        // throw.
        return if (transformation.splitBy == GridSplitType.SUB_TYPE) {
            SubTypeTransformation.SubType
        } else {
            error("${transformation.splitBy} not supported for SplitToGrids")
        }
    }

    private fun toSplitToRowsTransformation(transformation: TransformationsResponse): ColumnTransformation {
        // Unlike grid splitting, every GridSplitType value is accepted here; only null fails.
        val splitBy = checkNotNull(transformation.splitBy) { "splitBy should not be null at this point" }
        return when (splitBy) {
            GridSplitType.HANDICAP -> ColumnTransformation.Handicap
            GridSplitType.SUB_TYPE -> ColumnTransformation.SubType
            // COLUMNS additionally needs numberOfColumns: 3 yields Column(3), and a missing count
            // throws.
            GridSplitType.COLUMNS -> {
                val columnCount = transformation.numberOfColumns
                checkNotNull(columnCount) { "numberOfColumns should be specified" }
                Column(columnCount)
            }
        }
    }

    private fun toAlignTransformation(transformation: TransformationsResponse): GroupingTransformation {
        val alignBy = checkNotNull(transformation.alignBy) { "alignBy should not be null at this point" }
        // PATTERN is the only NamingMode branch, and it reads the same pattern field that the sort
        // steps use.
        return when (alignBy) {
            NamingMode.PATTERN -> {
                val pattern = transformation.pattern
                checkNotNull(pattern) { "pattern should be specified" }
                GroupingTransformation.Pattern(pattern)
            }
        }
    }
}
