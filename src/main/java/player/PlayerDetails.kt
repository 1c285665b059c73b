/*
 * Declares read-only player data: a timestamp, a contract, and current and maximum levels.
 */
package player

import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup

interface PlayerDetails {
    val timestamp: Long

    val contract: CombinatorGroup

    val currentLevel: Int

    val maxLevel: Int
}
