/*
 * Turns a Pattern sorting transformation into a SortByPatternOperator, which reorders whole grids
 * by the pattern list.
 */
package app.table.transform

import ralrorel.Transformation.SortingTransformation
import ralrorel.Transformation.SortingTransformation.Pattern

object SortTransformFactory {

    fun create(transformation: SortingTransformation): TableOperator =
        when(transformation){
            is Pattern -> SortByPatternOperator(
                pattern = transformation.pattern,
            )
        }
}
