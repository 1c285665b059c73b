/*
 * Base contract for validation: a constraint evaluates one item and returns Valid, or Invalid with
 * a failure cause.
 */
package app.validation

abstract class Constraint<T : Any?>(val minimalEvaluation: Boolean = false) {
    interface ConstraintResult {
        object Valid : ConstraintResult
        class Invalid(val cause: FailureCause) : ConstraintResult
    }

    interface FailureCause

    abstract fun evaluate(item: T): ConstraintResult
}
