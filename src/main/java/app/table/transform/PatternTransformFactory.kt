package app.table.transform

import ralrorel.Transformation.GroupingTransformation
import ralrorel.Transformation.GroupingTransformation.Pattern as PatternGrouping

/**
 * Maps a [GroupingTransformation] to its operator.
 */
object PatternTransformFactory {

    /**
     * The when is exhaustive, so a new GroupingTransformation subtype must be mapped here before
     * this compiles.
     */
    fun create(transformation: GroupingTransformation): TableOperator =
        when(transformation){
            is PatternGrouping -> PatternOrderOperator(
                pattern = transformation.pattern,
            )
        }
}
