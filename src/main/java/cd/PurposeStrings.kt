/*
 * Maps each consent purpose to the string resource that names it. The two notification-marketing
 * purposes share one text, and every purpose not listed falls back to the general marketing text.
 */
package cd

import androidx.annotation.StringRes
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.sazkabet.R

/** The purpose's name as the consent texts show it. */
@StringRes
fun Purpose.getStringResource(): Int = when (this) {
    Purpose.WEB_MARKETING -> R.string.purpose_web_marketing
    Purpose.FULL_MARKETING -> R.string.purpose_full_marketing
    Purpose.DIVISION_MARKETING -> R.string.purpose_division_marketing
    Purpose.ANALYTICS -> R.string.purpose_analytics
    Purpose.THIRD_PARTY_CONTENT -> R.string.purpose_third_party_content
    Purpose.NOTIFICATIONS_ALL_TICKETS -> R.string.purpose_notifications_all_tickets
    Purpose.NOTIFICATIONS_WINNING_TICKETS -> R.string.purpose_notifications_winning_tickets
    // A new enum constant compiles without a warning here and lands in the fallback below.
    Purpose.NOTIFICATIONS_MARKETING, Purpose.PUSH_NOTIFICATION_MARKETING -> R.string.purpose_notifications_marketing
    else -> R.string.purpose_marketing
}
