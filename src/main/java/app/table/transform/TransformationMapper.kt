/*
 * Converts transformation specs into table operators, one per spec and in the same order, by
 * sending each spec's family to its own factory. The participants are passed along on every call,
 * but only the outcome family's factory receives them.
 */
package app.table.transform

import app.betting.outcome2.Participants
import ralrorel.Transformation
import ralrorel.Transformation.ColumnTransformation
import ralrorel.Transformation.ColumnsTransformation
import ralrorel.Transformation.GroupingTransformation
import ralrorel.Transformation.HandicapTransformation
import ralrorel.Transformation.OrderingTransformation
import ralrorel.Transformation.OutcomeTransformation
import ralrorel.Transformation.SortingTransformation.Pattern
import ralrorel.Transformation.SubTypeTransformation

/**
 * Maps a list of [Transformation] specs to the corresponding [TableOperator]s.
 */
object TransformationMapper {

    /**
     * Branches are checked top to bottom, so a spec is handled by the first type it matches; the
     * sorting family is matched only through its Pattern case.
     */
    private fun createOperator(transformation: Transformation, name: Participants): TableOperator =
        when(transformation){
            is GroupingTransformation -> PatternTransformFactory.create(transformation)
            is OrderingTransformation -> SortOrderFactory.create(transformation)
            is SubTypeTransformation -> NoArgTransformFactory.create(transformation)
            is ColumnTransformation -> DirectionalTransformFactory.create(transformation)
            is HandicapTransformation -> TransformFactory.create(transformation)
            is Pattern -> SortTransformFactory.create(transformation)
            is OutcomeTransformation -> TeamSwapFactory.create(transformation, name)
            is ColumnsTransformation -> TakeRowsFactory.create(transformation)
        }

    /**
     * An empty input gives an empty list, and each repeated spec gets its own create call.
     */
    fun createOperators(transformations: List<Transformation>, name: Participants): List<TableOperator> =
        transformations.map { transformation -> createOperator(transformation, name) }
}
