/*
 * Defines the consent purposes. Each has a path string and a tracking-parameter string. The
 * getDependantPurpose extension links the two marketing scopes so that consenting to one can
 * displace the other.
 */
package cz.garrimex.bravovel.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Purpose(val path: String, val trackingParam: String) {
    @SerialName("fullmarketing")
    FULL_MARKETING("fullmarketing", "fullmarketing"),
    @SerialName("divisionmarketing")
    DIVISION_MARKETING("divisionmarketing", "divisionmarketing"),
    @SerialName("webmarketing")
    WEB_MARKETING("webmarketing", "webmarketing"),
    @SerialName("notificationmarketing")
    NOTIFICATIONS_MARKETING("notificationmarketing", "notificationmarketing"),
    /**
     * This entry and the winning-tickets entry are the only ones whose trackingParam drops the
     * notification prefix and so differs from path.
     */
    @SerialName("notificationalltickets")
    NOTIFICATIONS_ALL_TICKETS("notificationalltickets", "alltickets"),
    @SerialName("notificationwinningtickets")
    NOTIFICATIONS_WINNING_TICKETS("notificationwinningtickets", "winningtickets"),
    @SerialName("pushnotificationmarketing")
    PUSH_NOTIFICATION_MARKETING("pushnotificationmarketing", "pushnotificationmarketing"),
    @SerialName("analytics")
    ANALYTICS("analytics", "analytics"),
    @SerialName("marketing")
    MARKETING("marketing", "marketing"),
    @SerialName("thirdpartycontent")
    THIRD_PARTY_CONTENT("thirdpartycontent", "thirdpartycontent"),
    @SerialName("functional")
    FUNCTIONAL("functional", "functional"),
    @SerialName("kolostesti")
    WHEEL_OF_FORTUNE("kolostesti", "kolostesti"),
    @SerialName("personalisation")
    PERSONALISATION("personalisation", "personalisation"),
}

/**
 * The purpose that can't stay consented together with this one: a player consents to marketing
 * either for the whole group or for this division only.
 */
fun Purpose.getDependantPurpose(): Purpose? = when (this) {
    // The mapping is symmetric, so applying it twice returns the original purpose. Every other
    // purpose gets null.
    Purpose.FULL_MARKETING -> Purpose.DIVISION_MARKETING
    Purpose.DIVISION_MARKETING -> Purpose.FULL_MARKETING
    else -> null
}
