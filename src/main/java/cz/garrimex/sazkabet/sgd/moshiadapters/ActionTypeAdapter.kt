/*
 * Moshi adapter that maps RetrieveType, imported as ActionType, to and from JSON strings through
 * one shared table, so reading and writing use the same three names.
 */
package cz.garrimex.sazkabet.sgd.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import betting.RetrieveType as ActionType

object ActionTypeAdapter {

  private val actionTypeMap = mapOf(
    "SLIP_RETRIEVE" to ActionType.SLIP_RETRIEVE,
    "PAGINATION.NEXT" to ActionType.NEXT_PAGE,
    "BET_RETRIEVE" to ActionType.BET_RETRIEVE
  )

  @FromJson
  fun fromJson(value: String): ActionType {
    // Any unlisted string reads as UNKNOWN rather than failing.
    return actionTypeMap.getOrDefault(value, ActionType.UNKNOWN)
  }

  @ToJson
  fun toJson(value: ActionType): String {
    // Reverse lookup scans the entries; UNKNOWN has no key, so first throws NoSuchElementException
    // for it.
    return actionTypeMap.entries.first { (_, actionType) -> actionType == value }.key
  }
}
