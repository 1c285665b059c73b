/*
 * Defines three bet mode constants: QUICK_BET, BET_SLIP_PREVIEW and NONE.
 */
package app.bet3

enum class BetMode {
    QUICK_BET, BET_SLIP_PREVIEW, NONE
}
