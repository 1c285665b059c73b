/*
 * Pairs each of three bet statuses with a fixed lowercase string.
 */
package app.bet2

enum class BetStatus(val dbValue: String) {
    UNSETTLED("unsettled"),
    SETTLED("settled"),
    CASHOUT("cashout")
}
