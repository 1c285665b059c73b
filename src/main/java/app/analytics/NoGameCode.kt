/*
 * Package-internal singleton game code whose value is always no_game.
 */
package app.analytics

internal data object NoGameCode: GameCode("no_game")
