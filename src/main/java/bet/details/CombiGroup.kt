package bet.details

import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup

data class CombiGroup(
    val group: CombinatorGroup,
    val displayOdds: String
) : TelveFenItem() {

    override val viewType: Int = 1

    /**
     * Rows match by group alone, so a changed displayOdds shows up as a content change.
     */
    override fun isSameItem(other: TelveFenItem) =
        (other is CombiGroup && group == other.group)

    override fun isContentEqual(other: TelveFenItem) = this == other
}
