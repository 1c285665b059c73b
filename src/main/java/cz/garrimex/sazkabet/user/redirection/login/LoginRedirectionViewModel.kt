/*
 * Decides the login path once, when the view model is created. A valid activation on priveVik
 * fires the simple-login event; anything else fires the full-login event.
 */
package cz.garrimex.sazkabet.user.redirection.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.privevik.PriveVik
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

class LoginRedirectionViewModel(priveVik: PriveVik) : ViewModel() {

    private val loginTrigger = MutableLiveData<Event<Unit>>()
    val loginEvents: LiveData<Event<Unit>> = loginTrigger.asLiveData()

    private val simpleLoginTrigger = MutableLiveData<Event<Unit>>()
    val simpleLoginEvents: LiveData<Event<Unit>> = simpleLoginTrigger.asLiveData()

    /**
     * This runs once for each view model instance rather than each view, so recreating the view
     * does not redo the choice.
     */
    init {
        if (priveVik.hasValidActivation()) {
            simpleLoginTrigger.postUnitEvent()
        } else {
            loginTrigger.postUnitEvent()
        }
    }
}
