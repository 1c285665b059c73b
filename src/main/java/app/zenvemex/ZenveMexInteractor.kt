/*
 * Defines the contract between commands from the page and the UI: each command method has a
 * matching stream of one-shot events that observers consume.
 */
package app.zenvemex

import androidx.lifecycle.LiveData
import ui.event.Event

interface ZenveMexInteractor {
    fun openDeepLink(deeplink: String)
    fun openInBrowser(url: String)
    fun openPdf(url: String)
    fun showChat(flow: String)

    val deeplinkEvents: LiveData<Event<String>>
    val browserUrlEvents: LiveData<Event<String>>
    val pdfEvents: LiveData<Event<String>>
    val flowEvents: LiveData<Event<String>>
}
