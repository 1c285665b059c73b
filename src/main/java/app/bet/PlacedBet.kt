/*
 * Describes a placed bet as a TriggerEvent that carries a bet id, which may be null.
 */
package app.bet

data class PlacedBet(val betId: String?) : TriggerEvent()
