/*
 * Maps BetStatus to and from its JSON status string for Moshi through one shared table, and
 * decodes unrecognised strings as UNKNOWN.
 */
package cz.garrimex.sazkabet.mivorio.moshiadapters

import betting.BetStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object BetStatusAdapter {
    @ToJson
    fun toJson(value: BetStatus): String {
        // Linear reverse search; encoding a status missing from the table, such as UNKNOWN, throws
        // NoSuchElementException.
        return statusesByName.entries.first { it.value == value }.key
    }

    @FromJson
    fun fromJson(value: String): BetStatus {
        return statusesByName.getOrDefault(value, BetStatus.UNKNOWN)
    }

    /**
     * Wire names can differ from enum names, so "BIR_DELAY" reads as DELAY.
     */
    private val statusesByName = mapOf(
        "BIR_DELAY" to BetStatus.DELAY,
        "PLACED" to BetStatus.PLACED,
        "CASHED_OUT" to BetStatus.CASHED_OUT,
        "CANCELLED" to BetStatus.CANCELLED,
        "VOID" to BetStatus.VOID,
        "SETTLED" to BetStatus.SETTLED,
        "REFERRAL_PENDING" to BetStatus.REFERRAL_PENDING,
        "DECLINED" to BetStatus.DECLINED
    )
}
