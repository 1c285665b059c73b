/*
 * Pairs a league id with a market name; equality compares both.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.events

data class SelectCustomMarketPayload(val leagueId: String, val marketName: String) {
}
