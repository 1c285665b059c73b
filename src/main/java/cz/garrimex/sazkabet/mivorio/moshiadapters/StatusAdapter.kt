/*
 * Reads ActivityStatus from two JSON shapes: full words by default, and one-letter codes where the
 * @WebSockStatus qualifier marks the property. Moshi picks the method pair by qualifier, so each
 * table serves both reading and writing of its own shape.
 */
package cz.garrimex.sazkabet.mivorio.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.betting3.ActivityStatus

object StatusAdapter {
    private val statusesByName: Map<String, ActivityStatus> =
        mapOf(
            "ACTIVE" to ActivityStatus.ACTIVE,
            "SUSPENDED" to ActivityStatus.SUSPENDED,
        )
    private val webSockStatusesByCode: Map<String, ActivityStatus> =
        mapOf(
            "A" to ActivityStatus.ACTIVE,
            "S" to ActivityStatus.SUSPENDED,
        )

    @FromJson
    fun fromJson(value: String): ActivityStatus = statusesByName.getOrDefault(value, ActivityStatus.ACTIVE)

    /**
     * Unknown codes, like unknown words in fromJson, fall back to ACTIVE, so a bad value reads as
     * active.
     */
    @FromJson
    @WebSockStatus
    fun fromJsonWebSock(value: String): ActivityStatus = webSockStatusesByCode.getOrDefault(value, ActivityStatus.ACTIVE)

    @ToJson
    fun toJson(value: ActivityStatus): String = statusesByName.entries.first { it.value == value }.key

    @ToJson
    fun toJsonWebSock(
        @WebSockStatus value: ActivityStatus,
    ): String = webSockStatusesByCode.entries.first { it.value == value }.key
}
