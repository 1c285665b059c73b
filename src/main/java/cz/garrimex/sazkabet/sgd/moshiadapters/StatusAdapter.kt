/*
 * Decodes activity status in two wire formats: the full words "ACTIVE" and "SUSPENDED" by default,
 * and the single letters "A" and "S" where a property carries @WebSockStatus. Moshi picks the
 * method pair whose qualifier matches, and each pair reads and writes only its own table.
 */
package cz.garrimex.sazkabet.sgd.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.betting3.ActivityStatus as OutcomeStatus

internal object StatusAdapter {

    private val statusesByCode = mapOf(
        "ACTIVE" to OutcomeStatus.ACTIVE,
        "SUSPENDED" to OutcomeStatus.SUSPENDED
    )

    private val webSockStatusesByCode = mapOf(
        "A" to OutcomeStatus.ACTIVE,
        "S" to OutcomeStatus.SUSPENDED
    )

    /**
     * Both read paths fall back to ACTIVE for unknown codes, so an unrecognised status is treated
     * as active rather than suspended.
     */
    @FromJson
    fun fromJson(value: String): OutcomeStatus = statusesByCode.getOrDefault(value, OutcomeStatus.ACTIVE)

    @FromJson
    @WebSockStatus
    fun fromJsonWebSock(value: String): OutcomeStatus = webSockStatusesByCode.getOrDefault(value, OutcomeStatus.ACTIVE)

    @ToJson
    fun toJson(value: OutcomeStatus): String = statusesByCode.entries.first { it.value == value }.key

    @ToJson
    fun toJsonWebSock(@WebSockStatus value: OutcomeStatus): String = webSockStatusesByCode.entries.first { it.value == value }.key
}
