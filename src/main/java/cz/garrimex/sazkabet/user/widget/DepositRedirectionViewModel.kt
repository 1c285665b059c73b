/*
 * Turns deposit method choices into navigation events that carry a WidgetSessionPayload. The
 * player id and session token are read once from the saved state arguments at construction. Bank
 * transfer and PayPal post to browserNavigation from a coroutine and fall back to the repository's
 * user when credentials are missing. Card deposit posts straight to navigation with the stored
 * values as they are.
 */
package cz.garrimex.sazkabet.user.widget

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.user3.UserRepository
import coroutines.safeLaunch
import ui.event.Event
import ui.event.asLiveData

class DepositRedirectionViewModel(
    private val userRepository: UserRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val args = DepositRedirectionDialogArgs.fromSavedStateHandle(savedStateHandle)

    private val playerId = args.playerId
    private val sessionToken = args.sessionToken

    private val _navigation = MutableLiveData<Event<WidgetSessionPayload>>()
    val navigation: LiveData<Event<WidgetSessionPayload>> = _navigation.asLiveData()

    private val _browserNavigation = MutableLiveData<Event<WidgetSessionPayload>>()
    val browserNavigation: LiveData<Event<WidgetSessionPayload>> = _browserNavigation.asLiveData()

    /**
     * Uses the passed-in credentials only when both are non-null; if either one is null, both
     * fields come from userRepository.getUser(). For example, a playerId of "p1" with a null token
     * yields the repository user's id and token, not "p1".
     */
    private fun navigateToBrowser(widget: String) {
        viewModelScope.safeLaunch({
            _browserNavigation.postValue(
                Event(
                    playerId?.let { nnPlayerId ->
                        sessionToken?.let { nnSessionToken ->
                            WidgetSessionPayload(
                                widget = widget,
                                playerId = nnPlayerId,
                                sessionToken = nnSessionToken,
                            )
                        }
                    } ?: run {
                        // Without passed-in credentials, use the current user's session
                        val user = userRepository.getUser()
                        WidgetSessionPayload(
                            widget = widget,
                            playerId = user.playerId,
                            sessionToken = user.token,
                        )
                    },
                ),
            )
        })
    }

    fun openBankTransferDeposit() = navigateToBrowser("deposit_bank_transfer")
    fun openPaypalDeposit() = navigateToBrowser("deposit_paypal")

    /**
     * Posts synchronously and skips the repository fallback, so the payload may carry null
     * credentials.
     */
    fun openCardDeposit() {
        _navigation.postValue(
            Event(
                WidgetSessionPayload(
                    widget = "deposit_card",
                    playerId = playerId,
                    sessionToken = sessionToken,
                ),
            ),
        )
    }
}
