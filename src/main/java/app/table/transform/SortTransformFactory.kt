package app.table.transform

import ralrorel.Transformation.SortingTransformation
import ralrorel.Transformation.SortingTransformation.Pattern as PatternSorting

/**
 * The when is exhaustive over SortingTransformation.
 */
object SortTransformFactory {

    fun create(transformation: SortingTransformation): TableOperator =
        when(transformation){
            is PatternSorting -> SortByPatternOperator(
                pattern = transformation.pattern,
            )
        }
}
