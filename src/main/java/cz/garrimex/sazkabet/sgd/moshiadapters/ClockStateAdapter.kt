/*
 * Moshi adapter that maps ClockState to and from the JSON strings RUNNING and STOPPED through one
 * shared table.
 */
package cz.garrimex.sazkabet.sgd.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import app.betting3.ClockState

object ClockStateAdapter {

  private val stateMap = mapOf(
    "RUNNING" to ClockState.RUNNING,
    "STOPPED" to ClockState.STOPPED
  )

  @FromJson
  fun fromJson(value: String): ClockState {
    // Unlisted strings read as STOPPED, so such a value is written back as "STOPPED".
    return stateMap.getOrDefault(value, ClockState.STOPPED)
  }

  @ToJson
  fun toJson(value: ClockState): String {
    return stateMap.entries.first { (_, status) -> status == value }.key
  }
}
