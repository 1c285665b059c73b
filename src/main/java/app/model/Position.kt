/*
 * Sealed placement base; its value string is public, unlike ErrorType's value.
 */
package app.model

sealed class Position(val value: String)
