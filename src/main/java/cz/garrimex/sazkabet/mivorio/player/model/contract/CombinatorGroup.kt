/*
 * Marks which combination group a selection belongs to: either a numbered group with a zero-based
 * index, or the single banker group.
 */
package cz.garrimex.sazkabet.mivorio.player.model.contract

sealed class CombinatorGroup(open val index: Int) {
    companion object {
        val firstGroup: IndexedGroup = IndexedGroup(0)
    }

    data class IndexedGroup(override val index: Int) : CombinatorGroup(index) {
        override fun toString(): String = "Group(index=$index)"
    }

    data object BankerGroup : CombinatorGroup(-1) {
        override fun toString(): String = "Banker"
    }
}
