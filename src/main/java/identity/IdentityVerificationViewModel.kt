/*
 * Turns the sheet's two button clicks into one-off events. Each click posts to its own private
 * stream, and observers see only the read-only LiveData.
 */
package identity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

/**
 * The identity-verification sheet: its button asks for the verification, its cancel button closes it.
 */
class IdentityVerificationViewModel : ViewModel() {

    private val verificationEvents = MutableLiveData<Event<Unit>>()
    /**
     * The fragment observes this stream to start the verification.
     */
    val verificationRequested: LiveData<Event<Unit>> = verificationEvents.asLiveData()

    private val closeEvents = MutableLiveData<Event<Unit>>()
    /**
     * The fragment observes this stream to close the sheet.
     */
    val closeRequested: LiveData<Event<Unit>> = closeEvents.asLiveData()

    fun onIdentityVerificationClicked() {
        verificationEvents.postUnitEvent()
    }

    fun onCloseClicked() {
        closeEvents.postUnitEvent()
    }
}
