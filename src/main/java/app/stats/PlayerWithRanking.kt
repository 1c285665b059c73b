/*
 * Player name with a nullable ranking, so a player may have none.
 */
package app.stats

data class PlayerWithRanking(val name: String, val ranking: Int?)
