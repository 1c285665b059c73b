package api.time

import app.panic.HeadersProvider
import app.panic.PlayerIdProvider
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import logging.Logger

/**
 * Fetches the server's current time via a simple GET request and converts the response
 * into an [Instant].
 *
 * On any error the fetcher falls back to the device's system clock.
 */
class ServerTime(
    private val baseUrl: String,
    private val subscriptionKey: String,
    private val appHeadersProvider: HeadersProvider,
    private val playerIdProvider: PlayerIdProvider
) {
    /**
     * Lazy HttpClient with the common headers (subscription key, app headers, player ID)
     * installed through the DefaultRequest plugin.
     */
    private val httpClient: HttpClient by lazy {
        HttpClient {
            defaultRequest {
                applyCommonHeaders(this, subscriptionKey, appHeadersProvider, playerIdProvider)
            }
        }
    }

    suspend fun fetch(): Instant {
        return try {
            // baseUrl must end with a slash, because "time" is appended directly.
            val response = httpClient.get("${baseUrl}time")
            // The body is a quoted JSON string holding Prague local date-time.
            val isoString = response.body<String>().removeSurrounding("\"")
            // The body is read as Prague wall-clock time; times that fall in a daylight-saving gap
            // or overlap are resolved by kotlinx-datetime's zone rules.
            LocalDateTime.parse(isoString).toInstant(TimeZone.of("Europe/Prague"))
        } catch (e: Exception) {
            Logger.error("Server time", e)
            // Any failure, including a parse error, returns device time, so callers cannot tell
            // server time from local time.
            Clock.System.now()
        }
    }
}
