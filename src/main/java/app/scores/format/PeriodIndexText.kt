/*
 * Formats a period type and an optional index as the full period label, returning an empty string
 * whenever periodLabel yields null.
 */
package app.scores.format

import android.content.Context
import app.betting3.PeriodType
import app.sport.format.periodLabel

internal class PeriodIndexText(
    private val periodType: PeriodType,
    private val index: Int?,
) : TextProvider {
    override fun format(context: Context): String =
        periodType.periodLabel(context, index) ?: ""
}
