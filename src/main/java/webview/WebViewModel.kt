package webview

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import cz.garrimex.sazkabet.webresources.webview.WebViewFragmentArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import ui.event.Event

/** The page the web sheet shows, under its title, and whether its history goes back or forward. */
data class WebViewState(
    val url: String,
    val title: String?,
    val canGoBack: Boolean = false,
    val canGoForward: Boolean = false,
)

/**
 * The web sheet's page: opens at the url of its arguments (those of the in-app web view); the links
 * the page opens go out as events for handleWebDeeplinks, and a page link comes back through
 * onPageStarted.
 */
class WebViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val args = WebViewFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val mutableState = MutableStateFlow(WebViewState(url = args.url.orEmpty(), title = args.title))
    val state: StateFlow<WebViewState> = mutableState

    private val closeScreen = MutableLiveData<Event<Unit>>()
    val closeScreenEvent: LiveData<Event<Unit>> = closeScreen

    private val links = MutableLiveData<Event<Uri>>()
    val linkEvents: LiveData<Event<Uri>> = links

    fun onLinkClicked(uri: Uri) {
        links.value = Event(uri)
    }

    fun onPageStarted(url: String) {
        mutableState.update { it.copy(url = url) }
    }

    fun onCanGoBackChanged(canGoBack: Boolean) {
        mutableState.update { it.copy(canGoBack = canGoBack) }
    }

    fun onCanGoForwardChanged(canGoForward: Boolean) {
        mutableState.update { it.copy(canGoForward = canGoForward) }
    }

    fun onNavigateUp() {
        closeScreen.value = Event(Unit)
    }
}
