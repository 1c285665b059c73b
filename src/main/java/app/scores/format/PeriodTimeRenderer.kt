/*
 * Fills the period-time format string with two arguments in order: the short label of the given
 * period type, then the formatted elapsed duration. It takes type and time directly, whereas
 * PeriodTimeText reads them from the state and uses the full label.
 */
package app.scores.format

import android.content.Context
import app.resources3.StringRes
import app.betting3.PeriodType
import kotlin.time.Duration
import app.sport.format.formatDuration
import app.sport.format.periodShortLabel

internal class PeriodTimeRenderer(
    private val periodType: PeriodType,
    private val time: Duration,
) : TextRenderer {
    override fun format(context: Context): String = context.getString(
        StringRes.periodTimeFormat,
        periodType.periodShortLabel(context),
        time.formatDuration(context)
    )
}
