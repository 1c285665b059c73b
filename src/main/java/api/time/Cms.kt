/*
 * Calls the CMS panic-button endpoints through one lazily built Ktor client that decodes JSON and
 * attaches the shared headers to each request. Each fetch sends an empty POST and decodes the
 * reply into its response type.
 */
package api.time

import app.panic.HeadersProvider
import app.panic.PlayerIdProvider
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.post
import io.ktor.serialization.kotlinx.json.json
import responses.ExclusionPayload
import responses.LoginCountdownResponse

/**
 * Ruční připojení k Kentico CMS.
 */
internal class Cms(
    private val baseUrl: String,
    private val subscriptionKey: String,
    private val appHeadersProvider: HeadersProvider,
    private val playerIdProvider: PlayerIdProvider
) {
    /**
     * The client is built on first use, so constructing the class opens no connection.
     */
    private val client by lazy {
        HttpClient {
            install(ContentNegotiation) { json(createJson()) }

            defaultRequest {
                // The trailing slash lets the relative paths "login" and "popups" resolve under
                // panic-button/.
                url("$baseUrl/panic-button/")
                applyCommonHeaders(this, subscriptionKey, appHeadersProvider, playerIdProvider)
            }
        }
    }

    suspend fun fetchLogin(): LoginCountdownResponse {
        // Network or decoding failures are not caught here and reach the caller.
        return client.post("login").body<LoginCountdownResponse>()
    }

    suspend fun fetchPopups(): ExclusionPayload {
        return client.post("popups").body<ExclusionPayload>()
    }
}
