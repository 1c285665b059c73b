/*
 * Adapts a period-with-index state to the renderer interface by delegating to PeriodIndexText. The
 * result is the full period label with the index, or an empty string when no label comes back.
 */
package app.scores.format

import android.content.Context
import app.event.state.PeriodWithIndex

internal class PeriodIndexRenderer(
    private val periodWithIndex: PeriodWithIndex,
) : TextRenderer {
    override fun format(context: Context): String =
        PeriodIndexText(
            periodType = periodWithIndex.periodType,
            index = periodWithIndex.periodIndex,
        ).format(context)
}
