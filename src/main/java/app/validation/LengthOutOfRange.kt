/*
 * Failure cause recording the checked string and its allowed length range.
 */
package app.validation

class LengthOutOfRange(val value: String?, val range: IntRange) : Constraint.FailureCause
