package webview

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.viewstate.ContentState
import app.viewstate.ProgressState
import app.viewstate.ViewStateHolder
import app.viewstate.ViewStateSource
import app.zenvemex.ZenveMexInteractor
import coroutines.safeLaunch
import cz.garrimex.sazkabet.user.enrollment.EnrollmentUseCase
import ui.event.Event
import user.session.LoggedUser

/** What the enrollment page is loaded with: its use, and the player's session where there is one. */
data class EnrollmentPayload(
    val useCase: EnrollmentUseCase,
    val playerId: String?,
    val sessionToken: String?,
)

/**
 * The enrollment web page, as the registration's: the page's bridge goes through the interactor,
 * reloading is kept to this bookmaker's pages.
 */
class EnrollmentViewModel(
    private val userRepository: app.user3.UserRepository,
    zenveMexInteractor: ZenveMexInteractor,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewStateSource, ZenveMexInteractor by zenveMexInteractor {
    private val args = WebViewEnrollmentArgs.fromSavedStateHandle(savedStateHandle)

    private val viewStateHolder = ViewStateHolder(ProgressState)
    override val loading: LiveData<Boolean> = viewStateHolder.isProgress
    override val error: LiveData<Throwable?> = viewStateHolder.error

    private val mutablePayload = MutableLiveData<EnrollmentPayload>()
    val payload: LiveData<EnrollmentPayload> = mutablePayload

    /** As the registration's links and messages, nothing on the page sends these beyond the bridge's own events. */
    val deepLink: LiveData<Event<String>> = MutableLiveData()
    val message: LiveData<Event<String>> = MutableLiveData()
    val back: LiveData<Event<Unit>> = MutableLiveData()

    private val mutableReloadEnabled = MutableLiveData<Boolean>()
    val reloadEnabled: LiveData<Boolean> = mutableReloadEnabled

    fun onPageStarted() {
        viewStateHolder.setState(ContentState)
    }

    fun updateCurrentUrl(uri: Uri?) {
        mutableReloadEnabled.postValue(uri?.authority.toString().contains("bookmaker.example"))
    }

    override fun reload() {
        viewStateHolder.setState(ProgressState)
        viewModelScope.safeLaunch(execute = {
            val user = userRepository.getUser() as? LoggedUser
            mutablePayload.postValue(EnrollmentPayload(args.useCase, user?.playerId, user?.token))
        })
    }
}
