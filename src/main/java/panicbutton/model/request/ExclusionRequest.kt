package panicbutton.model.request

import kotlinx.serialization.Serializable

/** Body of setplayerselfexclusion; the one-time code is left out until the player enters it. */
@Serializable
data class ExclusionRequest(
    val elroRoTypeId: Int,
    val dataVersion: String,
    val otp: ExclusionOtp? = null,
    val duration: Int? = null,
    val durationUnitId: String,
)

/** The one-time code the player received for the exclusion. */
@Serializable
data class ExclusionOtp(val eventId: String)
