/*
 * Holds a combinator group type with its odds as display text.
 */
package app.bet2

import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup

data class BetCombinatorGroup(

        val type: CombinatorGroup,

        val displayOdds: String
)
