/*
 * Failure cause holding the string that failed and the pattern.
 */
package app.validation

class RegexMismatch(val value: String?, private val regex: Regex) : Constraint.FailureCause
