package cz.garrimex.sazkabet.sgd.player.model.contract

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Group references travel as strings: "B" for the banker, otherwise the index counted from 1.
 */
object CombinatorGroupAdapter {
    /**
     * IndexedGroup(0) is written as "1".
     */
    @ToJson fun fromGroup(value: PlayerBetGroup?): String? {
        return when (value) {
            null -> null
            is PlayerBetGroup.Banker -> "B"
            is PlayerBetGroup.IndexedGroup -> (value.index + 1).toString()
        }
    }

    /**
     * "3" reads as IndexedGroup(2). Any other non-numeric string throws NumberFormatException from
     * toInt.
     */
    @FromJson fun toGroup(value: String?): PlayerBetGroup? {
        return when (value) {
            null -> null
            "B" -> PlayerBetGroup.Banker
            else -> PlayerBetGroup.IndexedGroup(value.toInt() - 1)
        }
    }
}
