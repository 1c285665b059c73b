/*
 * Maps the side labels home and away to Side constants and back.
 */
package cz.garrimex.sazkabet.statistics.remote.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import velderio.codes.Side

object GroupSideAdapter {

    private val sidesByLabel = mapOf(
        "home" to Side.HOME,
        "away" to Side.AWAY,
    )

    /**
     * Any label not in the table decodes as HOME, so it is written back as home.
     */
    @FromJson fun fromJson(value: String) = sidesByLabel.getOrDefault(value, Side.HOME)
    @ToJson fun toJson(value: Side) = sidesByLabel.entries.first { it.value == value }.key
}
