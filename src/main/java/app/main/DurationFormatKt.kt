/*
 * Turns a Duration into display text from string resources. It uses an hours-minutes-seconds
 * format when whole hours are above zero, and a minutes-seconds format otherwise.
 */
package app.main

import android.content.Context
import app.di.StringIds
import kotlin.time.Duration

fun formatDuration(duration: Duration, context: Context): String {
    return formatComponents(duration, context)
}

private fun formatComponents(duration: Duration, context: Context): String {
    // toComponents discards the nanoseconds. For example, 3725 seconds gives hours=1, minutes=2,
    // seconds=5, while 125 seconds gives hours=0, minutes=2, seconds=5.
    return duration.toComponents { hours, minutes, seconds, _ ->
        if (hours > 0) {
            context.getString(
                StringIds.durationWithHoursFormat,
                hours,
                minutes,
                seconds
            )
        } else {
            context.getString(StringIds.durationWithoutHoursFormat, minutes, seconds)
        }
    }
}
