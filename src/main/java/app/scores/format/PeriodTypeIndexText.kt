/*
 * Formats a period type and an optional index with the short period label, falling back to an
 * empty string when no label is produced.
 */
package app.scores.format

import android.content.Context
import app.betting3.PeriodType
import app.sport.format.periodShortLabel

internal class PeriodTypeIndexText(
    private val periodType: PeriodType,
    private val index: Int?,
) : TextRenderer {
    override fun format(context: Context): String =
        periodType.periodShortLabel(context, index) ?: ""
}
