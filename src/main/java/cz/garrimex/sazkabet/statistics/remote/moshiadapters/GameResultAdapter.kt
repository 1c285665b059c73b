/*
 * Maps the integer result codes 1, 0 and 2 to home win, tie and away win, and back again.
 */
package cz.garrimex.sazkabet.statistics.remote.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import velderio.codes.MatchResult2 as GameResult

object GameResultAdapter {

    private val resultsByCode = mapOf(
        1 to GameResult.HOME_WIN,
        0 to GameResult.TIE,
        2 to GameResult.AWAY_WIN,
    )

    /**
     * Any other integer, for example 3, decodes as UNKNOWN, which toJson cannot encode.
     */
    @FromJson fun fromJson(value: Int) = resultsByCode.getOrDefault(value, GameResult.UNKNOWN)
    @ToJson fun toJson(value: GameResult) = resultsByCode.entries.first { it.value == value }.key
}
