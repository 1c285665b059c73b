/*
 * Maps each game category to a fixed integer id.
 */
package app.betting.gametype

enum class GameType(val id: Int) {
    BINGO(244),
    E_SCRATCH(245),
    INSTANT(246),
    DRAW_BASED(247),
    SPORTS_BETTING(248),
}
