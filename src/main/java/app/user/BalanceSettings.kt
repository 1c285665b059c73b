/*
 * Holds whether the balance is shown, under a fixed id of 1.
 */
package app.user

class BalanceSettings(showBalance: Boolean = true) {
    var showBalance = showBalance
        private set
    var id = 1L
        private set

    companion object
}
