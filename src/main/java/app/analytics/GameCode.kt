/*
 * Closed hierarchy of game codes, each wrapping one string value.
 */
package app.analytics

sealed class GameCode(val value: String)
