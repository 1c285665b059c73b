package app.feed

import app.model.FactType
import app.model.PeriodType

/**
 * Equality covers all four fields; a null periodIndex is a distinct key.
 */
data class FactKey(
    val code: FactType,
    val participantId: String,
    val periodCode: PeriodType,
    val periodIndex: Int?
)
