/*
 * An exception with no message or cause, whose only payload is the Severity level.
 */
package severity

class SeverityException(val level: Severity) : Exception()
