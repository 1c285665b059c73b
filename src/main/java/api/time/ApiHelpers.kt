/*
 * Adds the shared headers to a Ktor client's default request and builds the lenient JSON parser
 * that every API client in this package installs.
 */
package api.time

import app.panic.HeadersProvider
import app.panic.PlayerIdProvider
import io.ktor.client.plugins.DefaultRequest.DefaultRequestBuilder
import io.ktor.client.request.header
import kotlinx.serialization.json.Json
import java.util.UUID

internal fun applyCommonHeaders(
    builder: DefaultRequestBuilder,
    subscriptionKey: String,
    appHeadersProvider: HeadersProvider,
    playerIdProvider: PlayerIdProvider
) {
    builder.header(key = "Ocp-Apim-Subscription-Key", value = subscriptionKey)
    builder.header(key = "Referer", value = "mobileapp")

    // Takes the first 24 characters of a random UUID string, which ends on a hyphen, and makes a
    // fresh value each time the default request block runs.
    val xBtmId = UUID.randomUUID().toString().take(24)
    builder.header(key = "X-BTMID", value = xBtmId)

    appHeadersProvider.getHeaders().forEach { (key, value) ->
        builder.header(key = key, value = value)
    }

    // The header is left out entirely while no player id is known.
    playerIdProvider.playerId?.let { builder.header(key = "X-PLAYER-ID", value = it) }
}

fun createJson(): Json = Json {
    ignoreUnknownKeys = true
    isLenient = true
}
