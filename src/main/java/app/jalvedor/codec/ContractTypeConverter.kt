/*
 * Converts a CombinatorGroup to a wire string and back; for example IndexedGroup(3) becomes
 * "GROUP_3", which parses back to IndexedGroup(3).
 */
package app.jalvedor.codec

import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup

object ContractTypeConverter {

    fun toWireString(value: CombinatorGroup): String {
        return when (value) {
            is CombinatorGroup.BankerGroup -> "BANKER_GROUP"
            is CombinatorGroup.IndexedGroup -> "GROUP_${value.index}"
        }
    }

    fun fromWireString(value: String): CombinatorGroup {
        return if (value == "BANKER_GROUP") {
            CombinatorGroup.BankerGroup
        } else {
            // Any string other than "BANKER_GROUP" is taken as indexed; if what remains after the
            // prefix is not an integer, toInt throws NumberFormatException.
            val index = value.removePrefix("GROUP_").toInt()
            CombinatorGroup.IndexedGroup(index)
        }
    }
}
