/*
 * Converts the status labels active and inactive to ActivityStatus constants and back.
 */
package cz.garrimex.sazkabet.statistics.remote.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import velderio.codes.ActivityStatus

object GroupStatusAdapter {

    private val statusesByLabel = mapOf(
        "active" to ActivityStatus.ACTIVE,
        "inactive" to ActivityStatus.INACTIVE,
    )

    /**
     * Any label not in the table, even Active with a capital letter, decodes as INACTIVE and is
     * then written back as inactive.
     */
    @FromJson fun fromJson(value: String) = statusesByLabel.getOrDefault(value, ActivityStatus.INACTIVE)
    @ToJson fun toJson(value: ActivityStatus) = statusesByLabel.entries.first { it.value == value }.key
}
