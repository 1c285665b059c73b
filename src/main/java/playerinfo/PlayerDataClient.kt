/*
 * Fetches player info over HTTP through one Ktor client built when the object is created. Each
 * request gets a JSON content type, the configured base URL and the headers from the supplier.
 * JSON bodies are decoded leniently. The supplier is called again for each request, so header
 * values may change between calls.
 */
package playerinfo

import app.brand.requireHeaders
import cz.garrimex.playerinfo.model.api.PlayerInfoResponse
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import player.data.PlayerDataConfiguration

class PlayerDataClient(
    private val configuration: PlayerDataConfiguration,
    private val requestHeaders: () -> Map<String, String>,
) {

    private val client: HttpClient = HttpClient {
        ConfigureClient()
    }

    private fun HttpClientConfig<*>.ConfigureClient() {
        // Non-2xx responses make Ktor throw, so getPlayerInfo throws instead of trying to decode
        // an error body.
        expectSuccess = true
        defaultRequest {
            ConfigureDefaultRequestParameters()
        }
        install(ContentNegotiation) {
            installJson()
        }
    }

    private fun DefaultRequest.DefaultRequestBuilder.ConfigureDefaultRequestParameters() {
        contentType(ContentType.Application.Json)
        url(configuration.baseUrl)
        // This runs inside defaultRequest, so it is evaluated for every request rather than once.
        val headers = requestHeaders.invoke()
        headers.requireHeaders(
            "OCP-APIM-SUBSCRIPTION-KEY",
            "X-BTMID",
            "X-USER-AGENT",
            "USER-AGENT"
        )

        headers {
            headers.forEach { (key, value) ->
                append(key, value)
            }
        }
    }

    private fun ContentNegotiationConfig.installJson() {
        json(Json {
            ConfigureJson()
        })
    }

    private fun JsonBuilder.ConfigureJson() {
        // Extra response fields are skipped, and absent nullable fields decode as null instead of
        // failing.
        ignoreUnknownKeys = true
        explicitNulls = false
    }

    suspend fun getPlayerInfo(playerId: String?): List<PlayerInfoResponse> {
        val response = client.get {
            // A relative path, resolved against the base URL set in the default request.
            url("PLAYERINFO")
            parameter("r", "playerinfo")
            // Ktor drops a null value here, so a null playerId sends no id parameter at all.
            parameter("id", playerId)
        }

        // The response body is decoded as a JSON array into the list.
        return response.body()
    }

}
