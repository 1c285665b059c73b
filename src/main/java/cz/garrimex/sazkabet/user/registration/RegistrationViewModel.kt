/*
 * Holds the state behind the registration WebView screen: its loading and error state, the payload
 * that triggers a page load, and flags derived from each visited URL. reload, also reached through
 * retry and refresh, switches to progress and posts a payload built from the navigation arguments,
 * which the fragment turns into a page load. The interactor's event streams are forwarded from the
 * injected ZenveMexInteractor.
 */
package cz.garrimex.sazkabet.user.registration

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.zenvemex.ZenveMexInteractor
import app.viewstate.ContentState
import app.viewstate.ProgressState
import app.viewstate.ViewStateHolder
import app.viewstate.ViewStateSource
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

class RegistrationViewModel(
    private val zenveMexInteractor: ZenveMexInteractor,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewStateSource, ZenveMexInteractor by zenveMexInteractor {
    /**
     * playerId and sessionToken are read from these arguments on every reload, so each reload
     * sends the same credentials.
     */
    private val args = RegistrationFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Starts in progress until the first page start calls resetError.
     */
    val viewStateHolder = ViewStateHolder(ProgressState)

    private val mutablePayload = MutableLiveData<RegistrationPayload>()
    val payload: LiveData<RegistrationPayload> = mutablePayload.asLiveData()

    private val mutableUrl = MutableLiveData<Event<String>>()
    val url: LiveData<Event<String>> = mutableUrl.asLiveData()

    private val mutableDeeplink = MutableLiveData<Event<String>>()
    val deeplink: LiveData<Event<String>> = mutableDeeplink.asLiveData()

    private val mutableIsGarrimexDomain = MutableLiveData<Boolean>()
    val isGarrimexDomain: LiveData<Boolean> = mutableIsGarrimexDomain.asLiveData()

    private val mutableMapPage = MutableLiveData<Boolean>()
    val mapPage: LiveData<Boolean> = mutableMapPage.asLiveData()

    private val mutableCloseEvent = MutableLiveData<Event<Unit>>()
    val closeEvent: LiveData<Event<Unit>> = mutableCloseEvent.asLiveData()

    override val loading: LiveData<Boolean> = viewStateHolder.isProgress
    override val error: LiveData<Throwable?> = viewStateHolder.error

    fun resetError() {
        viewStateHolder.setState(ContentState)
    }

    fun clearCloseEvent() {
        mutableCloseEvent.postUnitEvent()
    }

    /**
     * postValue lets WebView callbacks call this from any thread; if several values are posted
     * before dispatch, only the last one is delivered.
     */
    fun onUrlChanged(uri: Uri?) {
        // A null uri becomes the string "null", which fails the domain check, so the flag turns
        // false.
        val authority = uri?.authority.toString()
        mutableIsGarrimexDomain.postValue(authority.contains("bookmaker.example"))

        val lastPathSegment = uri?.lastPathSegment
        // The nullable equals returns false for a null last segment instead of throwing.
        mutableMapPage.postValue(lastPathSegment.equals("mapa"))
    }

    override val browserUrlEvents: LiveData<Event<String>>
        get() = zenveMexInteractor.browserUrlEvents
    override val flowEvents: LiveData<Event<String>>
        get() = zenveMexInteractor.flowEvents
    override val deeplinkEvents: LiveData<Event<String>>
        get() = zenveMexInteractor.deeplinkEvents
    override val pdfEvents: LiveData<Event<String>>
        get() = zenveMexInteractor.pdfEvents

    fun retry() {
        reload()
    }

    override fun reload() {
        viewStateHolder.setState(ProgressState)
        // Posting a new payload object on every call lets the fragment reload even when the
        // credentials are unchanged.
        mutablePayload.postValue(RegistrationPayload(args.playerId, args.sessionToken))
    }

    fun refresh() = reload()
}
