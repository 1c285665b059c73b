/*
 * Acts as the Moshi adapter between ClockState and its JSON string, whose wire names match the
 * constant names.
 */
package cz.garrimex.sazkabet.mivorio.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.betting3.ClockState

internal object ClockStateAdapter {
    @FromJson
    fun fromJson(value: String): ClockState {
        // Unknown strings fall back to STOPPED rather than failing, so "PAUSED" reads as STOPPED.
        return clockStatesByName.getOrDefault(value, ClockState.STOPPED)
    }

    @ToJson
    fun toJson(value: ClockState): String {
        // Reverse lookup by value; a state absent from the map makes first throw.
        return clockStatesByName.entries.first { it.value == value }.key
    }

    private val clockStatesByName = mapOf(
        "RUNNING" to ClockState.RUNNING,
        "STOPPED" to ClockState.STOPPED
    )
}
