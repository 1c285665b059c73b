/*
 * Combines the finished period scores with the current period and time into one comma-separated
 * string.
 */
package app.scores.format

import android.content.Context
import app.event.state.PeriodWithTime

internal class PeriodTimeScoreText(
    private val periodWithTime: PeriodWithTime,
) : TextRenderer {
    override fun format(context: Context): String {
        val finishedPeriodsText = periodWithTime.finishedPeriods
            .joinToString { it.formatScore(context) }
        // A blank scores part is dropped, so with no finished periods the result is only the
        // period time text, with no leading ", ".
        return listOfNotNull(
            finishedPeriodsText.takeIf { it.isNotEmpty() },
            PeriodTimeText(periodWithTime).format(context),
        ).joinToString()
    }
}
