/*
 * Lists bet sources, each paired with a lowercase string value.
 */
package app.bet2

enum class BetSource(val dbValue: String) {
    ALL("all"),
    CASHOUT("cashout")
}
