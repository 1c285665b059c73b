/*
 * Moshi adapter that maps BetStatus to and from JSON strings through one shared table, which both
 * directions use.
 */
package cz.garrimex.sazkabet.sgd.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import betting.BetStatus

object BetStatusAdapter {

  /**
   * Every key spells its enum name except BIR_DELAY, which maps to DELAY.
   */
  private val statusMap = mapOf(
    "BIR_DELAY" to BetStatus.DELAY,
    "PLACED" to BetStatus.PLACED,
    "CASHED_OUT" to BetStatus.CASHED_OUT,
    "CANCELLED" to BetStatus.CANCELLED,
    "VOID" to BetStatus.VOID,
    "SETTLED" to BetStatus.SETTLED,
    "REFERRAL_PENDING" to BetStatus.REFERRAL_PENDING,
    "DECLINED" to BetStatus.DECLINED
  )

  @FromJson
  fun fromJson(value: String): BetStatus {
    // Any unlisted string reads as UNKNOWN.
    return statusMap.getOrDefault(value, BetStatus.UNKNOWN)
  }

  @ToJson
  fun toJson(value: BetStatus): String {
    // UNKNOWN has no key, so first throws NoSuchElementException when writing it.
    return statusMap.entries.first { (_, status) -> status == value }.key
  }
}
