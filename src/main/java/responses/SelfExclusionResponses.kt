package responses

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/** One self-exclusion of the player: its length as set and when it ends (none for a permanent one). */
@Serializable
data class ExclusionRecord(
    val duration: Int? = null,
    val durationUnit: String? = null,
    val endDate: Instant? = null,
)

/** Answer of a refused setplayerselfexclusion call: the SSO-style error code. */
@Serializable
data class SetSelfExclusionResponse(val errorCode: Int? = null)
