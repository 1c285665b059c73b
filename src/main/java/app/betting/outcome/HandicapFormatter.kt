package app.betting.outcome

import android.content.Context
import resources.EventTypes

// Shows a handicap range only when both bounds are present and differ.
internal fun formatHandicapRange(
    context: Context,
    handicapLow: String?,
    handicapHigh: String?,
): String? {
    // Equal bounds collapse to one value, so "1.5"/"1.5" shows "1.5". A null low bound yields null
    // even when the high bound is set.
    return if (handicapLow != null && handicapHigh != null && handicapLow != handicapHigh)
        context.getString(EventTypes.handicapRange, handicapLow, handicapHigh)
    else
        handicapLow
}
