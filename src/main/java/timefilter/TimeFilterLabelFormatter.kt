package timefilter

import android.content.Context
import app.galnetix.StartTimeRange
import strings.EventTypes

internal class TimeFilterLabelFormatter(private val filter: StartTimeRange) {

    /**
     * Returns the label for the time range, or an empty string if it has none.
     * @return time filter label
     */
    fun getFilterLabel(context: Context): String {
        // Any other StartTimeRange value falls to else, so the caller gets an empty label rather
        // than an exception.
        val res = when (filter) {
            StartTimeRange.UP_TO_1_HOUR -> EventTypes.UP_TO_1_HOUR
            StartTimeRange.UP_TO_3_HOURS -> EventTypes.UP_TO_3_HOURS
            StartTimeRange.UP_TO_6_HOURS -> EventTypes.UP_TO_6_HOURS
            StartTimeRange.UP_TO_12_HOURS -> EventTypes.UP_TO_12_HOURS
            StartTimeRange.TODAY -> EventTypes.TODAY
            StartTimeRange.TOMORROW -> EventTypes.TOMORROW
            else -> null
        }
        return if (res != null) context.getString(res) else ""
    }

}
