/*
 * Moshi adapter that stores groups as strings: "B" for the banker and a one-based number
 * otherwise, so index 0 becomes "1".
 */
package cz.garrimex.sazkabet.mivorio.player.model.contract

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object CombinatorGroupAdapter {
    @ToJson
    fun fromGroup(value: CombinatorGroup?): String? = when (value) {
        null -> null
        is CombinatorGroup.BankerGroup -> "B"
        is CombinatorGroup.IndexedGroup -> (value.index + 1).toString()
    }

    @FromJson
    fun toGroup(value: String?): CombinatorGroup? = when (value) {
        null -> null
        "B" -> CombinatorGroup.BankerGroup
        else -> CombinatorGroup.IndexedGroup(value.toInt() - 1)
    }
}
