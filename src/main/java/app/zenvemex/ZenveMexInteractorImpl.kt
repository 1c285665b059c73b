/*
 * Turns each command into an Event posted on its own LiveData. postValue suits bridge calls made
 * off the main thread; delivery happens on the main thread, and if several values are posted
 * before delivery, only the last one survives.
 */
package app.zenvemex

import androidx.lifecycle.MutableLiveData
import ui.event.Event

internal class ZenveMexInteractorImpl : ZenveMexInteractor {
    override val deeplinkEvents = MutableLiveData<Event<String>>()
    override val browserUrlEvents = MutableLiveData<Event<String>>()
    override val pdfEvents = MutableLiveData<Event<String>>()
    override val flowEvents = MutableLiveData<Event<String>>()

    override fun openDeepLink(deeplink: String) {
        deeplinkEvents.postValue(Event(deeplink))
    }

    override fun openInBrowser(url: String) {
        browserUrlEvents.postValue(Event(url))
    }

    override fun openPdf(url: String) {
        pdfEvents.postValue(Event(url))
    }

    override fun showChat(flow: String) {
        flowEvents.postValue(Event(flow))
    }
}
