/*
 * Builds display labels for consent purposes by inserting a purpose's title string into a shared
 * format string.
 */
package cz.garrimex.sazkabet.settings.consents

import theme.ThemeStrings
import android.content.Context
import androidx.annotation.StringRes
import cz.garrimex.bravovel.model.Purpose

fun Context.getPurposeLabel(purpose: Purpose): String {
    // The inner getString resolves the title, which then fills the format argument of
    // purpose_label_format.
    return getString(ThemeStrings.purpose_label_format, getString(getPurposeTitleResId(purpose)))
}

@StringRes
private fun getPurposeTitleResId(purpose: Purpose): Int {
    // Only six purposes have titles; any other value throws IllegalStateException, which
    // getPurposeLabel passes on to its caller.
    return when (purpose) {
        Purpose.MARKETING -> ThemeStrings.purpose_marketing
        Purpose.ANALYTICS -> ThemeStrings.purpose_analytics
        Purpose.THIRD_PARTY_CONTENT -> ThemeStrings.purpose_third_party_content
        Purpose.NOTIFICATIONS_MARKETING -> ThemeStrings.purpose_notifications_marketing
        Purpose.NOTIFICATIONS_ALL_TICKETS -> ThemeStrings.purpose_notifications_all_tickets
        Purpose.NOTIFICATIONS_WINNING_TICKETS -> ThemeStrings.purpose_notifications_winning_tickets
        else -> throw IllegalStateException("The consent $purpose is not supported")
    }
}
