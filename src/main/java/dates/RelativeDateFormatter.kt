/*
 * Turns a date-time into a short label: today or tomorrow with the time, otherwise a full Czech
 * date, all shown in the system zone.
 */
package dates

import resources.StringResources
import android.content.Context
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import locale.CzechLocale

class RelativeDateFormatter(private val dateTime: ZonedDateTime) {

    private val labelFormatter = DateTimeFormatter.ofPattern("EE d. M. yy | H:mm")
        .withLocale(CzechLocale.czechLocale)
        .withZone(ZoneId.systemDefault())

    private val timeFormatter = DateTimeFormatter.ofPattern("H:mm")
        .withZone(ZoneId.systemDefault())

    /**
     * Checks run against the current moment, so one instance can give a different label later; the
     * fallback's leading weekday abbreviation gets upper-cased.
     */
    fun formatLabel(context: Context): String = when {
        dateTime.isSameDay() -> {
            context.getString(StringResources.today, timeFormatter.format(dateTime))
        }
        dateTime.isNextDay() -> {
            context.getString(StringResources.tomorrow, timeFormatter.format(dateTime))
        }
        else -> labelFormatter.format(dateTime)
            .replaceFirstChar { it.toString().uppercase() }
    }
}
