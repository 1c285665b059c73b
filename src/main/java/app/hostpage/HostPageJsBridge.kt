/*
 * Receives events that the host page posts as JSON text and turns them into calls on
 * HostPageJsCallback. sendEvent decodes the outer event, decodes its data separately, and hands a
 * JsEvent to processEvent, which routes by event name. Subclasses can override processEvent to
 * change the routing. Raw events and parse errors are logged only when debuggable is set.
 */
package app.hostpage

import android.util.Log
import android.webkit.JavascriptInterface
import app.hostpage.callback.HostPageJsCallback
import cz.garrimex.hostpage.model.EventName
import cz.garrimex.hostpage.model.JsEvent
import cz.garrimex.hostpage.model.JsEventData
import cz.garrimex.hostpage.model.RawJsEvent
import kotlinx.serialization.decodeFromString

open class HostPageJsBridge(
    private val callback: HostPageJsCallback,
    private val debuggable: Boolean = false
) {
    @JavascriptInterface
    fun sendEvent(eventTxt: String) {
        // Any failure, from the outer decode to an exception thrown inside a callback, is caught
        // here and only logged, so nothing is thrown back to the page.
        runCatching {
            logEvent(eventTxt)

            val jsonDecoder = json
            val jsEventRaw = jsonDecoder.decodeFromString<RawJsEvent>(eventTxt)

            val jsEventData = jsEventRaw.eventData?.let {
                // Bad eventData does not drop the event: it is passed on with null data.
                runCatching {
                    jsonDecoder.decodeFromJsonElement(JsEventData.serializer(), it)
                }.getOrNull()
            }
            processEvent(JsEvent(jsEventData, jsEventRaw.eventName))
        }.onFailure {
            logParseError(eventTxt, it)
        }
    }

    private fun handleState(eventData: JsEventData?) {
        if (eventData?.isIdleState() == true) {
            callback.onIdleState()
        }
    }

    private fun handleCustomEvent(eventData: JsEventData?) {
        eventData?.let { callback.onCustomEvent(it.key, it.customInfo) }
    }

    private fun logEvent(event: String) {
        if (debuggable) {
            Log.d("HostPageEvent", event)
        }
    }

    private fun logParseError(event: String, error: Throwable) {
        if (debuggable) {
            Log.e("HostPageEventError", "The event can't be parsed! exception: ${error.message}, event: $event")
        }
    }

    /**
     * Names without a branch are ignored, and OPEN_PAGE and STATE_CHANGE do nothing when their
     * data is null.
     */
    internal open fun processEvent(event: JsEvent) {
        when (event.eventName) {
            EventName.STATE_CHANGE -> handleState(event.eventData)
            EventName.RELOAD -> callback.onReload()
            EventName.OPEN_PAGE -> handleCustomEvent(event.eventData)
            EventName.DEPOSIT_TIMEOUT -> callback.onDepositTimeout()
            EventName.DEPOSIT_SUCCEEDED -> callback.onDepositSucceeded()
            EventName.ON_DEPOSIT_ABORTED -> callback.onDepositAborted()
            EventName.SHOW_CHAT -> callback.onShowChat()
            else -> Unit
        }
    }
}
