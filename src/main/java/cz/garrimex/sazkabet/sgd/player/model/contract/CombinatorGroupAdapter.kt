/*
 * Lets Moshi map a CombinatorGroup to a JSON string and back. The banker group becomes "B" and an
 * indexed group becomes its index plus one, so index 0 is written as "1".
 */
package cz.garrimex.sazkabet.sgd.player.model.contract

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup

object CombinatorGroupAdapter {
    @ToJson fun fromGroup(value: CombinatorGroup?): String? {
        return when (value) {
            null -> null
            is CombinatorGroup.BankerGroup -> "B"
            is CombinatorGroup.IndexedGroup -> (value.index + 1).toString()
        }
    }

    @FromJson fun toGroup(value: String?): CombinatorGroup? {
        return when (value) {
            null -> null
            "B" -> CombinatorGroup.BankerGroup
            else -> CombinatorGroup.IndexedGroup(value.toInt() - 1)
        }
    }
}
