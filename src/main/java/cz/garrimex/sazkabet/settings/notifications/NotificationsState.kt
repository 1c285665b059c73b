package cz.garrimex.sazkabet.settings.notifications

import cz.garrimex.bravovel.model.Consent

/**
 * Screen state: Loading until every consent source has reported, then Content rebuilt on each
 * change.
 */
sealed interface NotificationsState {

    /**
     * Initial value before any consent data arrives.
     */
    data object Loading : NotificationsState

    /**
     * @property marketingNotificationsState Marketing notifications consent
     * @property ticketNotifications List of ticket notifications consents (all tickets, winning tickets)
     * @property moreInfoLink Link to more information
     * @property authKey Auth key of logged-in user (null when not logged in)
     * @property loggedIn True if user is logged in
     */
    data class Content(
        val marketingNotificationsState: Consent,
        val ticketNotifications: List<Consent>,
        val moreInfoLink: String,
        val authKey: String?,
        val loggedIn: Boolean,
    ) : NotificationsState
}
