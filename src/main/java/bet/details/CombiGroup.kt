/*
 * Represents a combination group as an OutcomeItem of view type 1, identified by group and
 * compared on both group and displayOdds.
 */
package bet.details

import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup

data class CombiGroup(
    val group: CombinatorGroup,
    val displayOdds: String
) : OutcomeItem() {

    override val viewType: Int = 1

    override fun isSameItem(other: OutcomeItem) =
        (other is CombiGroup && group == other.group)

    override fun isContentEqual(other: OutcomeItem) = this == other
}
