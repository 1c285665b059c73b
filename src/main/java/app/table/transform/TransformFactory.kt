package app.table.transform

import ralrorel.Transformation

/**
 * Creates instances of [TableOperator] based on
 * a provided [Transformation.HandicapTransformation].
 */
internal object TransformFactory {

    fun create(transformation: Transformation.HandicapTransformation): TableOperator {
        // The when has no else branch, so every HandicapTransformation subtype must be mapped
        // here.
        return when (transformation) {
            is Transformation.HandicapTransformation.Pattern -> PatternSorter(
                transformation.pattern
            )
        }
    }
}
