/*
 * Converts competition state strings to CompetitionState for Moshi and back. Only "running" maps
 * to RUNNING; any other string or null reads as UNKNOWN, and UNKNOWN writes back as null.
 */
package cz.garrimex.sazkabet.marathonofbets.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import domain.CompetitionState

internal object CompetitionStateAdapter {

    private val statesByName: Map<String?, CompetitionState> = mapOf("running" to CompetitionState.RUNNING)

    @FromJson
    fun fromJson(value: String?): CompetitionState = statesByName.getOrDefault(value, CompetitionState.UNKNOWN)

    @ToJson
    fun toJson(value: CompetitionState): String? = statesByName.entries.firstOrNull { it.value == value }?.key
}
