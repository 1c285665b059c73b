package app.table.transform

import ralrorel.Transformation.ColumnTransformation
import ralrorel.Transformation.ColumnTransformation.ColumnCount
import ralrorel.Transformation.ColumnTransformation.HandicapColumnObject
import ralrorel.Transformation.ColumnTransformation.SubTypeColumnObject

/**
 * Maps a [ColumnTransformation] to its operator.
 */
object DirectionalTransformFactory {

    /**
     * Only ColumnCount carries a value. The other two are singletons matched by equality.
     */
    fun create(transformation: ColumnTransformation): TableOperator =
        when(transformation) {
            is ColumnCount   -> ColumnChunker(transformation.numberOfColumns)
            HandicapColumnObject    -> ValueGrouper()
            SubTypeColumnObject     -> KeyGrouper()
        }
}
