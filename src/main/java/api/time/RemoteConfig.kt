/*
 * Asks the remote app configuration whether the panic button call-to-action is shown for the
 * current client app. Requests carry the shared headers, and any failure is logged and read as
 * false.
 */
package api.time

import app.panic.ClientApp
import app.panic.HeadersProvider
import app.panic.PlayerIdProvider
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.post
import io.ktor.serialization.kotlinx.json.json
import logging.Logger
import panicbutton.model.response.PanicButtonShownResponse

internal class RemoteConfig constructor(
    private val baseUrl: String,
    private val app: ClientApp,
    private val subscriptionKey: String,
    private val appHeadersProvider: HeadersProvider,
    private val playerIdProvider: PlayerIdProvider
) {
    /**
     * No base URL is set, unlike the other clients, so each call passes an absolute URL.
     */
    private val client by lazy {
        HttpClient {
            install(ContentNegotiation) {
                json(createJson())
            }
            defaultRequest {
                applyCommonHeaders(this, subscriptionKey, appHeadersProvider, playerIdProvider)
            }
        }
    }

    suspend fun fetchPanicButtonShown(): Boolean {
        return try {
            val response = client.post("${baseUrl}appconfig/panicbutton-cta-${app.path}")
                .body<PanicButtonShownResponse>()

            response.isShown
        } catch (e: Exception) {
            Logger.error("Remote config", e)
            false
        }
    }
}
