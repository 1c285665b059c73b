/*
 * Keys a fact by type, participant, period and optional period index; equality compares all four.
 */
package app.feed

import app.betting3.FactType
import app.betting3.PeriodType

data class FactKey(
    val code: FactType,
    val participantId: String,
    val periodCode: PeriodType,
    val periodIndex: Int?
)
