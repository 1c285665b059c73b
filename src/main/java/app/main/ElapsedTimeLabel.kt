/*
 * Holds an optional elapsed Duration and renders it with formatDuration inside a surrounding
 * resource string; the two methods differ in their template and in what a null duration yields.
 */
package app.main

import android.content.Context
import app.di.StringIds
import kotlin.time.Duration

class ElapsedTimeLabel(private val elapsedTime: Duration?) {

    fun formatElapsed(context: Context) =
        elapsedTime?.let { context.getString(StringIds.elapsedTimeFormat, formatDuration(it, context)) }
            ?: context.getString(StringIds.elapsedTimeUnavailable)
    /**
     * A null duration gives an empty string here instead of the unavailable text.
     */
    fun formatElapsedOrEmpty(context: Context) =
        elapsedTime?.let { context.getString(StringIds.elapsedTimeOptionalFormat, formatDuration(it, context)) }.orEmpty()
}
