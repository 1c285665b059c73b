/*
 * Fills the period-time format string with the full label of the state's current period and its
 * formatted elapsed time. PeriodTimeScoreText uses this text as its final part.
 */
package app.scores.format

import android.content.Context
import app.event.state.PeriodWithTime
import app.resources3.StringRes
import app.sport.format.formatDuration
import app.sport.format.periodLabel

internal class PeriodTimeText(
    private val periodWithTime: PeriodWithTime,
) : TextProvider {
    override fun format(context: Context): String = context.getString(
        StringRes.periodTimeFormat,
        periodWithTime.currentPeriod.periodLabel(context),
        periodWithTime.time.formatDuration(context)
    )
}
