/*
 * Backs a dialog that asks for web-marketing consent. It records when the dialog was shown as soon
 * as it is created. Accepting sets a loading flag, grants the consent through the use case, and
 * then emits either a consented event or, on the error path, the affected purpose. Separate
 * one-shot events tell the screen about success and dismissal.
 */
package cz.garrimex.sazkabet.settings.ui.consentdialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.garrimex.sazkabet.settings.consents.ChangeConsentUseCase
import coroutines.safeLaunch
import cz.garrimex.bravovel.model.Purpose
import ui.event.Event
import ui.event.postUnitEvent
import ui.event.asLiveData

class ConsentDialogViewModel(
    private val consentsDialogRepository: ConsentsDialogRepository,
    private val changeConsentsUseCase: ChangeConsentUseCase
) : ViewModel() {

    private val _consentedEvents: MutableLiveData<Event<Unit>> = MutableLiveData()
    val consentedEvents = _consentedEvents.asLiveData()

    private val _purposeEvents = MutableLiveData<Event<Purpose>>()
    val purposeEvents = _purposeEvents.asLiveData()

    private val _loadingState = MutableLiveData(false)
    val loadingState = _loadingState.asLiveData()

    private val _dismissEvents = MutableLiveData<Event<Unit>>()
    val dismissEvents = _dismissEvents.asLiveData()

    private val _successEvents = MutableLiveData<Event<Unit>>()
    val successEvents = _successEvents.asLiveData()

    init {
        viewModelScope.safeLaunch(
            {
                // Stores the current time in milliseconds, once for each ViewModel instance.
                consentsDialogRepository.saveLastShown(System.currentTimeMillis())
            }
        )
    }

    fun signalSuccess() {
        _successEvents.postUnitEvent()
    }

    fun onConsentClicked() {
        // Set right away with value, so this must be called on the main thread.
        _loadingState.value = true

        viewModelScope.safeLaunch(
            {
                changeConsentsUseCase.change(Purpose.WEB_MARKETING, true)
                _consentedEvents.postUnitEvent()
            },
            {
                // The Purpose goes to the screen instead of the consented event, so the screen can
                // deal with that consent.
                _purposeEvents.value = Event(Purpose.WEB_MARKETING)
            }
        ).invokeOnCompletion {
            // Runs whether the work completes, fails or is cancelled, so loading is always
            // cleared. postValue is used because this handler may not run on the main thread.
            _loadingState.postValue(false)
        }
    }

    fun signalDismiss() {
        _dismissEvents.postUnitEvent()
    }
}
