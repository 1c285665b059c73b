/*
 * Data-class ErrorType; equals and hashCode use the private value string.
 */
package app.model

public data class GeneralErrorType(private val value: String) : ErrorType(value)
