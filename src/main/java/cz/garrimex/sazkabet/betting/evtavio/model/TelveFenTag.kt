package cz.garrimex.sazkabet.betting.evtavio.model

import com.squareup.moshi.JsonClass
import betting.ScoreType as OutcomeTagType

/**
 * Both fields are required and non-null when read by TelveFenTagJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class TelveFenTag(
    val type: OutcomeTagType,
    val value: String
)
