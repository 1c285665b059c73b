/*
 * Two vertical constants, each carrying a fixed string value.
 */
package app.analytics

enum class Vertical(
    val value: String
) {
    BETS("kurzovesazky"),
    NO_VERTICAL("no_vertical");
}
