/*
 * Fetches player details over HTTP with Ktor. One HttpClient is built at construction: its default
 * request sets a JSON content type, the configured base URL and the headers returned by the
 * supplied lambda, and content negotiation decodes JSON leniently. getPlayerDetails adds the
 * session token and player id, sends a GET and decodes the body into PlayerDetailsResponse.
 */
package playerdetails

import app.sso.LansaRoConfiguration
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

class PlayerDetailsApiClient internal constructor(
    configuration: LansaRoConfiguration,
    requestHeaders: () -> Map<String, String>
) {

    /**
     * Built once per instance and reused for every getPlayerDetails call.
     */
    private val client =
        HttpClient { configureClient(configuration, requestHeaders, this) }

    private fun configureClient(
        configuration: LansaRoConfiguration,
        requestHeaders: () -> Map<String, String>,
        httpClientBuilder: HttpClientConfig<*>
    ) = with(httpClientBuilder) {

        // Ktor runs this block for each request, so the header lambda is invoked again on every
        // call and can return fresh values.
        defaultRequest { configureDefaultRequest(configuration, requestHeaders, this) }

        install(ContentNegotiation) { installJson(this) }
    }

    private fun configureDefaultRequest(
        configuration: LansaRoConfiguration,
        requestHeaders: () -> Map<String, String>,
        requestBuilder: DefaultRequest.DefaultRequestBuilder
    ) = with(requestBuilder) {

        contentType(ContentType.Application.Json)

        // Relative request paths resolve against this base: a base ending in ".../api/" turns
        // GetPlayerDetails into ".../api/GetPlayerDetails", while ".../api" without the slash
        // yields ".../GetPlayerDetails".
        url(configuration.playerDetailsBaseUrl)

        headers { addRequestHeaders(requestHeaders, this) }
    }

    private fun addRequestHeaders(
        requestHeaders: () -> Map<String, String>,
        headers: HeadersBuilder
    ) {
        requestHeaders()
            .forEach { entry ->
                headers.append(entry.key, entry.value)
            }
    }

    private fun installJson(contentNegotiationConfig: ContentNegotiationConfig) {
        contentNegotiationConfig.json(Json { configureJson(this) })
    }

    private fun configureJson(json: JsonBuilder) = with(json) {
        // Response fields with no matching property are skipped instead of failing decoding.
        ignoreUnknownKeys = true
        // Absent nullable fields decode as null, and null values are omitted when encoding.
        explicitNulls = false
    }

    suspend fun getPlayerDetails(token: String, playerId: String): PlayerDetailsResponse {
        val httpResponse: HttpResponse = HttpRequestBuilder()
            .apply {
                url("GetPlayerDetails")
                headers { addSessionTokenHeader(token, this) }
                // Added as the playerID query parameter, while the token travels only in the
                // X-Session-Token header.
                parameter("playerID", playerId)
                method = HttpMethod.Get
            }
            .let { requestBuilder ->
                HttpStatement(requestBuilder, client).execute()
            }
        return httpResponse.body<PlayerDetailsResponse>()
    }

    private fun addSessionTokenHeader(token: String, headers: HeadersBuilder) {
        headers.append("X-Session-Token", token)
    }

}
