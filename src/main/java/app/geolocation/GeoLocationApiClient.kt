/*
 * Sends a GET request to a given URL and reports whether the location is blocked, judged solely by
 * a 403 Forbidden status. Each instance builds its own Ktor client with a default JSON content
 * type and lenient JSON content negotiation, though no response body is read.
 */
package app.geolocation

import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class GeoLocationApiClient {
    
    private val httpClient : HttpClient = HttpClient {
        defaultRequest {
            contentType(ContentType.Application.Json)
        }

        install(ContentNegotiation) {
            json(Json {
                ignoreUnknownKeys = true
                explicitNulls = false
            })
        }
    }

    /**
     * Any status other than Forbidden yields false, while network failures surface as exceptions
     * to the caller.
     */
    suspend fun isLocationBlocked(url : String) : Boolean {
        val request = HttpRequestBuilder().apply {
            url(url)
            method = HttpMethod.Get
        }

        // The endpoint answers with a dedicated status code when the location is blocked
        return HttpStatement(request, httpClient).execute().status == HttpStatusCode.Forbidden
    }

}
