/*
 * Holds constraints on values of any type; its not-null check passes minimalEvaluation as true and
 * fails with NullValueCause.
 */
package app.validation

@Suppress("unused")
abstract class ObjectConstraint<T>(minimalEvaluation: Boolean) : Constraint<T>(minimalEvaluation) {
    class NotNullConstraint<T>() : ObjectConstraint<T>(true) {
        override fun evaluate(item: T): ConstraintResult {
            return if (item != null) ConstraintResult.Valid else ConstraintResult.Invalid(
                NullValueCause
            )
        }
    }
}
