package app.table.transform

import ralrorel.Transformation.SubTypeTransformation

/**
 * Factory for [SubTypeTransformation]s, none of which take configuration.
 */
object NoArgTransformFactory {

    /**
     * The when has no else branch, so adding a new SubTypeTransformation stops compilation until
     * it is mapped here.
     */
    fun create(transformation: SubTypeTransformation): TableOperator =
        when(transformation) {
            SubTypeTransformation.SubType -> FlattenRegrouper()
        }
}
