/*
 * Drives the cookie-consent popup. show reads the login state and makes the popup visible.
 * acceptAll and close send the user's accept or reject decision through bravoVel in the injected
 * scope and then dismiss. save only posts a navigation event. State lives in a StateFlow, while
 * visibility and one-shot events use LiveData that an observer watches.
 */
package consent

import app.bravovel.BravoVel
import app.user3.UserRepository
import cz.garrimex.bravovel.model.Purpose
import androidx.lifecycle.MutableLiveData
import coroutines.safeLaunch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import ui.event.Event
import ui.event.postUnitEvent

class CookiesDelegateImpl(
    private val bravoVel: BravoVel,
    private val userRepository: UserRepository,
) : BravoVelView {
    /**
     * Set only through setCoroutineScope, which must run first: acceptAll or close before that
     * throw, because the lateinit property is still uninitialized.
     */
    private lateinit var coroutineScope: CoroutineScope

    private val visible = MutableLiveData(false)
    private var listener: DismissListener? = null

    /**
     * Backs navigationEvents despite its name; consentEvents below backs consentErrorEvents.
     */
    private val closeEvents = MutableLiveData<Event<Unit>>()
    private val consentEvents = MutableLiveData<Event<Unit>>()
    override val state = MutableStateFlow(CookiesState())

    override fun show() {
        // Blocks until the current login state is known, then shows the popup.
        state.value = CookiesState(loggedIn = runBlocking { userRepository.observeIsUserLoggedIn().first() })
        // postValue is delivered later on the main thread, so state is already set when visibility
        // changes.
        isVisible.postValue(true)
    }

    override fun setListener(listener: DismissListener) {
        this.listener = listener
    }

    /**
     * Hides the popup first, then notifies the listener. If no listener was set, only the hide
     * happens.
     */
    internal fun dismiss() {
        isVisible.postValue(false)
        this.listener?.onDismiss()
    }

    fun setCoroutineScope(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
    }

    override val isVisible: MutableLiveData<Boolean>
        get() = visible

    override val navigationEvents: MutableLiveData<Event<Unit>>
        get() = closeEvents

    override val consentErrorEvents: MutableLiveData<Event<Unit>>
        get() = consentEvents

    override fun acceptAll() {
        // Loading is raised before the launch so it shows at once. The success and catch branches
        // both lower it again.
        state.value = state.value.copy(isLoading = true)
        coroutineScope.safeLaunch(
            execute = {
                val user = userRepository.getUser()
                bravoVel.acceptConsentBarConsents(user.playerId)

                state.value = state.value.copy(isLoading = false)
                dismiss()
            },
            `catch` = { state.value = state.value.copy(isLoading = false, error = Purpose.WEB_MARKETING) },
        )
    }

    /**
     * Posts to closeEvents, which CookiesObserver turns into navigation to the COOKIES
     * destination.
     */
    override fun save() {
        closeEvents.postUnitEvent()
    }

    override fun close() {
        coroutineScope.safeLaunch(
            execute = {
                val user = userRepository.getUser()
                bravoVel.rejectConsentBarConsents(user.playerId)
                state.value = CookiesState()
                dismiss()
            },
            `catch` = {
                state.value = state.value.copy(error = Purpose.WEB_MARKETING)
            },
        )
    }
}
