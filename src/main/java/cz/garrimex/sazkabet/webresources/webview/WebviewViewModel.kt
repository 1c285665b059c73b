/*
 * Keeps the web view screen's URL state, delegating link handling to the injected
 * WebResourceLinkDelegate and turning PDF requests and URL re-emits into one-shot events for the
 * fragment.
 */
package cz.garrimex.sazkabet.webresources.webview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.DispatcherSet
import ui.event.Event
import ui.event.asLiveData
import kotlinx.coroutines.launch
import webresources.WebResourceLinkDelegate

class WebviewViewModel(
    private val dispatchersProvider: DispatcherSet,
    createWebResourceLink: WebResourceLinkDelegate,
    savedStateHandle: SavedStateHandle
) : ViewModel(), WebResourceLinkDelegate by createWebResourceLink {

    private val pdfUrlMutable = MutableLiveData<Event<String>>()
    val pdfUrl: LiveData<Event<String>> = pdfUrlMutable.asLiveData()

    private val urlMutable = MutableLiveData<Event<String>>()
    val url2: LiveData<Event<String>> = urlMutable.asLiveData()

    private val initialUrl = WebViewFragmentArgs.fromSavedStateHandle(savedStateHandle).url ?: ""

    init {
        // The delegated url starts as the url argument, or as an empty string when none was
        // passed, before the page load begins.
        url = initialUrl
        loadWebPage(viewModelScope)
    }

    fun openPdf(url: String) {
        // Called from the JavaScript bridge off the main thread, so the event is posted rather
        // than set.
        viewModelScope.launch(dispatchersProvider.defaultDispatcher) {
            pdfUrlMutable.postValue(Event(url))
        }
    }

    fun emitCurrentUrl() {
        // Sets the value directly, so this must run on the main thread, as it does from the menu
        // click; a null url emits nothing.
        url?.let { urlMutable.value = Event(it) }
    }
}
