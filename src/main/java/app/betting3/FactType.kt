/*
 * Enumerates fact kinds such as scores, cards, fouls, serve and wickets, plus an UNKNOWN entry.
 */
package app.betting3

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FactType {
    CORNERS,
    DISPLAY_SCORE,
    FREE_TEXT,
    FOULS,
    MAX_SETS,
    RED_CARDS,
    RUNS,
    SCORE,
    SCORE_180,
    BATTING,
    SERVE,
    THROW,
    WICKETS,
    YELLOW_CARDS,
    YELLOW_RED_CARDS,
    TEAM_DESCRIPTOR,
    ROUNDS_WON,
    UNKNOWN;
}
