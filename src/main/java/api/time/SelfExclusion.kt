/*
 * Reads and sets a player's self-exclusion through one lazily built Ktor client with JSON support.
 * Each request goes to a path under baseUrl and carries a platform header and the shared headers.
 * The session token is passed per call and sent as a header, while the player id forms part of the
 * path.
 */
package api.time

import app.panic.HeadersProvider
import app.panic.PlayerIdProvider
import app.elroro.SelfExclusionType
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import panicbutton.model.request.ExclusionOtp
import panicbutton.model.request.ExclusionRequest
import panicbutton.model.response.GetSelfExclusionResponse

internal class SelfExclusion(
    private val baseUrl: String,
    private val subscriptionKey: String,
    private val appHeadersProvider: HeadersProvider,
    private val playerIdProvider: PlayerIdProvider
) {
    private val client by lazy {
        HttpClient {
            install(ContentNegotiation) { json(createJson()) }

            defaultRequest {
                url(baseUrl)
                // Sends the fixed platform type "A" on every request.
                header("X-PLATFORM-TYPE", "A")
                applyCommonHeaders(this, subscriptionKey, appHeadersProvider, playerIdProvider)
            }
        }
    }

    suspend fun getPlayerSelfExclusion(playerId: String, sessionToken: String): GetSelfExclusionResponse {
        // The read is sent as a POST with no body, and its reply is decoded into
        // GetSelfExclusionResponse.
        return client.post("player/$playerId/getplayerselfexclusion") {
            header("X-Session-Token", sessionToken)
        }.body<GetSelfExclusionResponse>()
    }

    /**
     * Returns the raw HttpResponse without reading it, so checking the status and body is left to
     * the caller.
     */
    suspend fun setPlayerSelfExclusion(
        playerId: String,
        sessionToken: String,
        selfExclusionTypeId: SelfExclusionType,
        durationUnit: String,
        duration: Int?,
        dataVersion: String,
        otp: String?
    ) = client.put("player/$playerId/setplayerselfexclusion") {
        header("X-Session-Token", sessionToken)
        // Sets the JSON content type so ContentNegotiation serializes the ExclusionRequest body.
        header(HttpHeaders.ContentType, ContentType.Application.Json)
        // The enum's numeric value is sent, and a null otp becomes a null field, while a present
        // otp is wrapped as its eventId.
        setBody(
            ExclusionRequest(
                elroRoTypeId = selfExclusionTypeId.value,
                dataVersion = dataVersion,
                otp = otp?.let { ExclusionOtp(eventId = it) },
                duration = duration,
                durationUnitId = durationUnit
            )
        )
    }
}
