package app.table.transform

import ralrorel.Transformation.ColumnTransformation
import ralrorel.Transformation.ColumnTransformation.Column
import ralrorel.Transformation.ColumnTransformation.Handicap
import ralrorel.Transformation.ColumnTransformation.SubType

/**
 * Maps a [ColumnTransformation] to its operator.
 */
object DirectionalTransformFactory {

    /**
     * Only Column carries a value. The other two are singletons matched by equality.
     */
    fun create(transformation: ColumnTransformation): TableOperator =
        when(transformation) {
            is Column   -> ColumnChunker(transformation.numberOfColumns)
            Handicap    -> ValueGrouper()
            SubType     -> KeyGrouper()
        }
}
