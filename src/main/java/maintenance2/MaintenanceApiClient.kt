/*
 * Fetches the maintenance notification for one brand over HTTP and decodes the JSON body into a
 * wrapper object. One Ktor client per instance applies the base URL, the JSON content type and the
 * caller's headers to every request.
 */
package maintenance2

import app.brand.requireHeaders
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.appendIfNameAbsent
import kotlinx.serialization.json.Json
import maintenancemodel.InfoMessageWrapperDto

class MaintenanceApiClient(
    private val configuration: MaintenanceConfiguration,
    private val requestHeaders: () -> Map<String, String>,
) {
    private val client: HttpClient = HttpClient {
        // With expectSuccess set, a non-2xx response throws instead of reaching body decoding.
        expectSuccess = true
        defaultRequest {
            url(configuration.baseUrl)
            contentType(ContentType.Application.Json)
            // The header supplier is called again each time a request is set up, and its map is
            // passed to requireHeaders with the user agent and subscription key names.
            val headerValues = requestHeaders()
            headerValues.requireHeaders("X-USER-AGENT", "OCP-APIM-SUBSCRIPTION-KEY")
            headers {
                headerValues.forEach { (key, value) ->
                    appendIfNameAbsent(key, value)
                }
            }
        }
        install(ContentNegotiation) {
            json(Json {
                // Extra fields in the response are ignored, but malformed JSON is still rejected.
                ignoreUnknownKeys = true
                isLenient = false
            })
        }
    }

    suspend fun getMaintenanceState(): InfoMessageWrapperDto {
        val response = client.get("maintenance-notification") {
            // The brand value is sent as the name query parameter.
            parameter("name", configuration.application.value)
        }

        return response.body<InfoMessageWrapperDto>()
    }
}
