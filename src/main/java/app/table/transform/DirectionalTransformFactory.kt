package app.table.transform

import ralrorel.Transformation.ColumnTransformation
import ralrorel.Transformation.ColumnTransformation.Column as ColumnCount
import ralrorel.Transformation.ColumnTransformation.Handicap as HandicapColumnObject
import ralrorel.Transformation.ColumnTransformation.SubType as SubTypeColumnObject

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
