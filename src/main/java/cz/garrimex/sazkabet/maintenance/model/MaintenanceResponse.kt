/*
 * Maintenance payload: "inAppMessage" maps to soft maintenance and "overlay" to hard maintenance.
 * Either may be null.
 */
package cz.garrimex.sazkabet.maintenance.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaintenanceResponse(
    @Json(name = "inAppMessage") val softMaintenance: SoftMaintenance?,
    @Json(name = "overlay") val hardMaintenance: HardMaintenance?,
)
