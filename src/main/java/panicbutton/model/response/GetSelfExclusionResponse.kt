package panicbutton.model.response

import kotlinx.serialization.Serializable
import responses.ExclusionRecord

/**
 * The player's self-exclusions; activeLimits is the data version a new exclusion is sent with.
 */
@Serializable
data class GetSelfExclusionResponse(
    val limits: List<ExclusionRecord>? = null,
    val activeLimits: String = "",
)
