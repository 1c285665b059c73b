/*
 * Implements both text interfaces so that every factory can return it. It formats the start date
 * time as a relative label through RelativeDateFormatter. The String result also satisfies the
 * renderer's CharSequence type.
 */
package app.scores.format

import android.content.Context
import dates.RelativeDateFormatter
import app.event.state.StartDateTime

class StartDateTimeText(
    private val startDateTime: StartDateTime,
) : TextRenderer, TextProvider {
    override fun format(context: Context): String =
        RelativeDateFormatter(startDateTime.startDateTime).formatLabel(context)
}
