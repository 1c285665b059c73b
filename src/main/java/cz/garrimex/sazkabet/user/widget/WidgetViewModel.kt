/*
 * Backs a web-view widget screen: it picks where the widget's session payload comes from, tracks
 * progress, error and content state, and turns page callbacks into one-shot events for the host.
 * On creation, initPage chooses a payload source and publishes each payload to
 * widgetPayloadLiveData. reload goes back to progress and restarts that collection. On each
 * resume, a non-exempt widget opened without both credentials checks the repository user. An
 * anonymous user emits the deposit-available event the first time and a close event after that.
 */
package cz.garrimex.sazkabet.user.widget

import android.net.http.SslError
import android.webkit.WebViewClient
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.user3.UserRepository
import app.viewstate.ContentState
import app.viewstate.FailState
import app.viewstate.ProgressState
import app.viewstate.ViewStateHolder
import app.viewstate.ViewStateSource
import java.io.IOException
import java.net.ConnectException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import ui.event.setUnitEvent
import pages.OpenPageResponse
import user.session.AnonymousUser
import user.session.LoggedUser
import app.hostpage.callback.HostPageJsCallback
import app.hostpage.callback.PageListener

class WidgetViewModel(
    private val userRepository: UserRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewStateSource, PageListener, HostPageJsCallback, DefaultLifecycleObserver {

    /**
     * Starts in ProgressState; loading and error are read from this holder.
     */
    val viewStateHolder = ViewStateHolder(ProgressState)
    override val loading: LiveData<Boolean> = viewStateHolder.isProgress
    override val error: LiveData<Throwable?> = viewStateHolder.error

    private val openPageEvent: MutableLiveData<Event<OpenPageResponse>> = MutableLiveData()
    val openPageLiveData: LiveData<Event<OpenPageResponse>> = openPageEvent.asLiveData()

    private val closeEvent = MutableLiveData<Event<Unit>>()
    val closeLiveData: LiveData<Event<Unit>> = closeEvent.asLiveData()

    private val rgLimitsEvent = MutableLiveData<Event<Unit>>()
    val rgLimitsLiveData: LiveData<Event<Unit>> = rgLimitsEvent.asLiveData()

    private val depositAvailableEvent = MutableLiveData<Event<Unit>>()
    val depositAvailableLiveData: LiveData<Event<Unit>> = depositAvailableEvent.asLiveData()

    private val filePathEvent = MutableLiveData<Event<String>>()
    val filePathLiveData: LiveData<Event<String>> = filePathEvent.asLiveData()

    /**
     * Unlike the other outputs, this one holds the payload itself rather than an Event wrapper.
     */
    private val widgetPayloadEvent = MutableLiveData<WidgetSessionPayload?>()
    val widgetPayloadLiveData: LiveData<WidgetSessionPayload?> = widgetPayloadEvent.asLiveData()

    /**
     * Stored by updateFilePath and only emitted when publishFilePath is called.
     */
    private var filePath: String? = null

    private val navArgs = WidgetFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val widget: String = navArgs.widget
    private val playerId: String? = navArgs.playerId
    private val sessionToken: String? = navArgs.sessionToken
    /**
     * Flips to true once and stays true for the view model's lifetime, so only the first anonymous
     * detection takes the deposit path.
     */
    private val depositAvailabilityChecked = AtomicBoolean(false)

    private var initPageJob: Job? = null

    init {
        initPage()
    }

    private fun checkAnonymousUserRedirect() {
        // Example: widget "registration" with no credentials skips the check; widget "x" with a
        // playerId but a null token is checked.
        if (widget !in RedirectExemptions.EXEMPT_PATHS && (playerId == null || sessionToken == null)) {
            viewModelScope.launch {
                val user = userRepository.getUser()
                // A logged-in user triggers nothing here.
                if (user is AnonymousUser) {
                    // Only the first detection of an anonymous user emits this event; later ones close
                    if (depositAvailabilityChecked.compareAndSet(false, true)) {
                        depositAvailableEvent.postUnitEvent()
                    } else {
                        closeEvent.postUnitEvent()
                    }
                }
            }
        }
    }

    /**
     * Host lookup, proxy authentication and timeout map to ConnectException. Any other code, such
     * as the ERROR_UNKNOWN used for SSL errors, becomes an IOException carrying the code.
     */
    private fun errorStateFor(errorCode: Int): FailState = when (errorCode) {
        WebViewClient.ERROR_HOST_LOOKUP,
        WebViewClient.ERROR_PROXY_AUTHENTICATION,
        WebViewClient.ERROR_TIMEOUT,
        -> FailState(ConnectException())
        else -> FailState(IOException("WebView error: $errorCode"))
    }

    private fun initPage() {
        // Branch order matters: an exempt widget gets a payload with only its name, even if the
        // navigation args carry credentials.
        val payloadFlow: Flow<WidgetSessionPayload?> = when {
            widget in RedirectExemptions.EXEMPT_PATHS -> flowOf(WidgetSessionPayload(widget))
            playerId != null && sessionToken != null -> flowOf(
                WidgetSessionPayload(widget, playerId, sessionToken),
            )
            else -> userRepository.observeUser()
                .filterIsInstance<LoggedUser>()
                .distinctUntilChangedBy { it.playerId }
                .map { loggedUser ->
                    WidgetSessionPayload(widget, loggedUser.playerId, loggedUser.token)
                }
        }
        // Cancelling first keeps a reload from leaving two collectors writing the payload.
        initPageJob?.cancel()
        initPageJob = viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so assigning value directly here is
            // allowed.
            payloadFlow.collect { payload ->
                widgetPayloadEvent.value = payload
            }
        }
    }

    fun updateFilePath(filePath: String?) {
        this.filePath = filePath
    }

    /**
     * Nothing is emitted if no path is stored. The path is kept after publishing, so repeated
     * calls emit it again.
     */
    fun publishFilePath() {
        filePath?.let { filePathEvent.value = Event(it) }
    }

    override fun onReload() = reload()

    /**
     * Each reload shows progress again until the page reports idle or an error.
     */
    override fun reload() {
        viewStateHolder.setState(ProgressState)
        initPage()
    }

    override fun onIdleState() {
        viewStateHolder.setState(ContentState)
    }

    fun onClose() {
        closeEvent.setUnitEvent()
    }

    /**
     * Only the "RGLimits" key is handled specially. Any other key, null included, is forwarded
     * with its customInfo as a page-open request.
     */
    override fun onCustomEvent(key: String?, customInfo: String?) {
        when (key) {
            "RGLimits" -> rgLimitsEvent.postUnitEvent()
            else -> openPageEvent.postValue(Event(OpenPageResponse(key, customInfo)))
        }
    }

    override fun onReceivedError(errorCode: Int) {
        viewStateHolder.setState(errorStateFor(errorCode))
    }

    /**
     * Every SSL error is reported as ERROR_UNKNOWN, so it ends up as an IOException fail state.
     */
    override fun onReceivedSslError(error: SslError) {
        onReceivedError(WebViewClient.ERROR_UNKNOWN)
    }

    /**
     * This runs on every resume of a lifecycle this view model is observing, so the anonymous
     * check repeats each time.
     */
    override fun onResume(owner: LifecycleOwner) = checkAnonymousUserRedirect()
}
