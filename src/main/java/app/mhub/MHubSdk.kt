/*
 * Sends analytics events in the background: trackEvent returns at once while a coroutine maps the
 * MHubEvent to an EventRequest and passes it to ApiClient.send, with any thrown error caught
 * inside that coroutine.
 */
package app.mhub

import model.ApplicationId
import model.EventName
import model.EventRequest
import apiclient.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class MHubSdk(private val url: String = "https://analytics.example/api/se") {

    /**
     * SupervisorJob keeps one failed send from cancelling the scope's other sends.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * The client is built on first use, inside the first launched coroutine.
     */
    private val api by lazy { ApiClient(url) }

    fun trackEvent(event: MHubEvent) {
        scope.launch { trackEventInternal(event) }
    }

    private fun buildRequest(e: MHubEvent) =
        EventRequest(
            serial = e.authKey,
            eventName = EventName(e.eventName.replace(".", "_")),
            appName = e.screenName,
            applicationId = ApplicationId(e.appId),
            eventLabel = e.eventLabel,
            eventProperty = e.eventProperty1,
        )

    private suspend fun trackEventInternal(event: MHubEvent) = try {
        val req = buildRequest(event)
        api.send(req)
        Result.success(Unit)
    } catch (t: Throwable) {
        Result.failure(t)
    }
}
