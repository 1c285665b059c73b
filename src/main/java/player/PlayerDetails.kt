package player

import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup

/**
 * Exposes a player's contract and level values along with a timestamp.
 */
interface PlayerDetails {
    fun getTimestamp(): Long

    fun getContract(): CombinatorGroup

    fun getCurrentLevel(): Int

    fun getMaxLevel(): Int
}
