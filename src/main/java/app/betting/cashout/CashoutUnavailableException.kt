/*
 * Signals that a bet has no cashout offer to accept.
 */
package app.betting.cashout

internal class CashoutUnavailableException : IllegalStateException("Cashout not available")
