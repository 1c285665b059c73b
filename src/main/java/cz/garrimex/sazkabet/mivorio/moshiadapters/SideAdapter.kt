/*
 * Moshi adapter that maps "HOME" and "AWAY" to TeamResponse.Side and back.
 */
package cz.garrimex.sazkabet.mivorio.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.TeamResponse.Side

object SideAdapter {
    private val sidesByName: Map<String, Side> =
        mapOf(
            "HOME" to Side.HOME,
            "AWAY" to Side.AWAY,
        )

    /**
     * Any other string, including lowercase "away", reads as HOME, so a bad value looks like a
     * genuine home side.
     */
    @FromJson
    fun fromJson(value: String): Side = sidesByName.getOrDefault(value, Side.HOME)

    @ToJson
    fun toJson(value: Side): String = sidesByName.entries.first { it.value == value }.key
}
