/*
 * One shared failure cause, reported whenever a required value is null.
 */
package app.validation

object NullValueCause : Constraint.FailureCause
