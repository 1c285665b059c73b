/*
 * Pairs a combinator group with whether it is selected, with value-based equality.
 */
package alleto

import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup

class SelectedGroup(val group: CombinatorGroup, val isSelected: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedGroup) return false

        if (group != other.group) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = group.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    /**
     * The printed type name differs from the class name.
     */
    override fun toString(): String {
        return "SelectedCombinatorGroup(group=$group, selected=$isSelected)"
    }
}
