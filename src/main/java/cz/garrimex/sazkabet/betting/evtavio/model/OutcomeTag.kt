package cz.garrimex.sazkabet.betting.evtavio.model

import com.squareup.moshi.JsonClass
import betting.ScoreType as OutcomeTagType

/**
 * Both fields are required and non-null when read by OutcomeTagJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class OutcomeTag(
    val type: OutcomeTagType,
    val value: String
)
