/*
 * Turns a Pattern grouping transformation into a PatternOrderOperator, passing its pattern list
 * through to order each row's cells.
 */
package app.table.transform

import ralrorel.Transformation.GroupingTransformation
import ralrorel.Transformation.GroupingTransformation.Pattern

/**
 * Maps a [GroupingTransformation] to its operator.
 */
object PatternTransformFactory {

    fun create(transformation: GroupingTransformation): TableOperator =
        when(transformation){
            is Pattern -> PatternOrderOperator(
                pattern = transformation.pattern,
            )
        }
}
