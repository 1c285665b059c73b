/*
 * Turns a Take transformation into a TakeRowsOperator, passing numberOfOutcomes as the per-grid
 * cap and showMoreButton as the showMore flag.
 */
package app.table.transform

import ralrorel.Transformation.ColumnsTransformation
import ralrorel.Transformation.ColumnsTransformation.Take

object TakeRowsFactory {

    fun create(transformation: ColumnsTransformation): TableOperator =
        when(transformation){
            is Take -> TakeRowsOperator(
                take = transformation.numberOfOutcomes,
                showMoreButton = transformation.showMoreButton
            )
        }
}
