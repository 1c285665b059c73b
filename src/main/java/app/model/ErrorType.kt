/*
 * Sealed error-kind base; subclasses must live in this package and module.
 */
package app.model

public sealed class ErrorType(private val value: String)
