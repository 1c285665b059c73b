/*
 * Maps ScoreType to and from wire names through one table; any unlisted name reads as UNKNOWN.
 */
package cz.garrimex.sazkabet.mivorio.moshiadapters

import betting.ScoreType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object OutcomeTagAdapter {
    @ToJson
    fun toJson(value: ScoreType): String {
        // Any value missing from the table, UNKNOWN included, makes first throw
        // NoSuchElementException.
        return outcomeTagsByName.entries.first { it.value == value }.key
    }

    @FromJson
    fun fromJson(value: String): ScoreType {
        return outcomeTagsByName.getOrDefault(value, ScoreType.UNKNOWN)
    }

    private val outcomeTagsByName = mapOf(
        "SCORE" to ScoreType.SCORE
    )
}
