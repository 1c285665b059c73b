/*
 * Wraps a JSON-over-HTTP sign-on API behind suspend methods that each post to one endpoint,
 * passing either query parameters or a serialized request body. One Ktor client supplies the base
 * URL, the JSON content type, the caller-supplied headers and the shared ssoJson serializer. Every
 * response then passes through map, which turns failed statuses and positive error codes into
 * exceptions and otherwise returns the decoded body.
 */
package app.sso

import cz.garrimex.lansaro.model.response.ErrorResponse
import cz.garrimex.lansaro.model.response.SsoResponse
import cz.garrimex.lansaro.model.response.balance.BalanceResponse
import cz.garrimex.lansaro.model.response.bonus.BonusResponse
import cz.garrimex.lansaro.model.response.login.LoginResponse
import cz.garrimex.lansaro.model.response.restrictions.PlayerRestrictionsResponse
import lansaro.model.LoginErrorException
import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.withCharset
import io.ktor.serialization.kotlinx.json.json
import java.util.NoSuchElementException
import kotlinx.serialization.decodeFromString
import lansaro.request.LoginRequest
import lansaro.request.PlayerRestrictionsRequest
import app.brand.requireHeaders
import io.ktor.client.plugins.ResponseException

/**
 * HTTP klient pro SSO API.
 */
class LansaRoClient(
    configuration: LansaRoConfiguration,
    requestHeaders: () -> Map<String, String>
) {
    private val httpClient: HttpClient = HttpClient {
        with(configuration) {
            defaultRequest {
                contentType(ContentType.Application.Json.withCharset(Charsets.UTF_8))
                url(baseUrl)
                // The header supplier is called inside the default-request block, so it is read as
                // each request is built rather than once when the client is created.
                val headers = requestHeaders()
                headers.requireHeaders("X-USER-AGENT", "OCP-APIM-SUBSCRIPTION-KEY")
                headers {
                    headers.forEach { append(it.key, it.value) }
                }
            }
        }
        install(ContentNegotiation) {
            json(ssoJson)
        }
    }

    suspend fun getBalance(sessionToken: String, playerId: String): BalanceResponse =
        httpClient.post("player/getBalance") {
            parameter("SessionToken", sessionToken)
            parameter("PlayerId", playerId)
        }.map()

    suspend fun getBanners(bonusId: Int): BonusResponse =
        httpClient.post("resources/getbanners") {
            parameter("BonusPolicyID", bonusId)
            parameter("Platform", "A")
        }.map()

    suspend fun getPlayerRestrictions(request: PlayerRestrictionsRequest): PlayerRestrictionsResponse =
        httpClient.post("player/getplayerrestrictions") {
            // The request object is serialized to JSON by the ContentNegotiation plugin, using the
            // content type set in the defaults.
            setBody(request)
        }.map()

    /**
     * POST player/keepalive
     */
    suspend fun postKeepAlive(
        sessionToken: String,
        playerId: String
    ): SsoResponse =
        httpClient.post("player/keepalive") {
            parameter("SessionToken", sessionToken)
            parameter("PlayerId", playerId)
        }.map()

    suspend fun postLogin(loginRequest: LoginRequest): LoginResponse =
        httpClient.post("player/login") {
            setBody(loginRequest)
        }.map()

    suspend fun postLoginPriveVik(
        loginRequest: LoginRequest,
        headers: Map<String, String>
    ): LoginResponse =
        httpClient.post("player/powerauthlogin") {
            setBody(loginRequest)
            headers {
                // These headers are added with append, so a name that is already present gains an
                // extra value rather than being replaced.
                headers.toList().forEach { append(it.first, it.second) }
            }
        }.map()

    suspend fun postLogout(
        sessionToken: String,
        playerId: String
    ): SsoResponse =
        httpClient.post("player/logout") {
            parameter("SessionToken", sessionToken)
            parameter("PlayerId", playerId)
        }.map()
}

/**
 * Zpracuje odpověď SSO API: chybové odpovědi převede na výjimky a vrátí tělo odpovědi.
 */
private suspend inline fun <reified T : ErrorResponse> HttpResponse.map(): T {
    // The body is read once as text so that it can be decoded twice below.
    val body = bodyAsText()
    val isSuccess = status.isSuccess()
    // Decoding failures become null instead of exceptions, so a body that is not JSON, such as an
    // HTML error page, does not stop the status checks.
    val ssoResponse = runCatching { ssoJson.decodeFromString<SsoResponse>(body) }.getOrNull()
    val response = runCatching { ssoJson.decodeFromString<T>(body) }.getOrNull()
    // For example, a 500 with a decodable SsoResponse body throws LoginErrorException, while a 500
    // with an undecodable body throws ResponseException.
    if (!isSuccess && ssoResponse != null) {
        throw LoginErrorException(ssoResponse)
    }
    if (!isSuccess && ssoResponse == null) {
        throw ResponseException(this, body)
    }
    // A successful status can still carry an error: errorCode 3 throws, while 0 or null lets the
    // response through.
    if (response?.errorCode != null && response.errorCode!! > 0) {
        throw LoginErrorException(response)
    }
    // This is reached only on a success status whose body could not be decoded as T.
    return response ?: throw NoSuchElementException("No body found in response $this")
}
