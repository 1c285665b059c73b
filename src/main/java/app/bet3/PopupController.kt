package app.bet3

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import ui.event.Event

/**
 * Controller interface for managing bet slip popup visibility across the app.
 * Responsible for the aggregation of domain signals (e.g. selected outcomes,
 * destination) determining which bet slip popup is shown to the user.
 *
 * Consumers use [popupType] to determine the currently active popup,
 * and [dismissEvents] to navigate to the bet slip.
 */
interface PopupController {

    /**
     * NONE means both popup containers are hidden.
     */
    val popupType: LiveData<BetMode>

    val dismissEvents: LiveData<Event<Unit>>

    /**
     * Binds the popup controller to destination lifecycle listener.
     * This allows the controller to react to navigation destination changes
     * and update popup visibility accordingly.
     *
     * @param popupDestinationListener The listener to observe navigation destinations
     */
    fun bindDestinationListener(
        popupDestinationListener: PopupDestinationListener,
        scope: CoroutineScope
    )

    /**
     * Posts a dismiss event that hosts turn into navigation to the bet slip.
     */
    fun consumeDismissEvent()

    /**
     * Sets NONE, hiding whichever popup is shown.
     */
    fun hidePopup()
}
