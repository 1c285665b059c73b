/*
 * Pairs an ErrorType with a message; data-class equality compares both fields.
 */
package app.model

public data class ErrorData(val type : ErrorType, val message: String)
