/*
 * Posts an ApiRequest as JSON to the one URL given at construction, using a Ktor HttpClient built
 * once per instance. The client is set up by a chain of extension functions: each request gets a
 * JSON content type by default, and content negotiation uses a Json codec, so the body is
 * serialized from its declared type.
 */
package apiclient

import apimodel.ApiRequest
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.NullBody
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.InternalAPI
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlin.reflect.typeOf

class ApiClient(private val url: String) {

    /**
     * Built once when the instance is created and reused by every send call.
     */
    private val client = HttpClient {
        configureClient()
    }

    private fun HttpClientConfig<*>.configureClient() {
        defaultRequest {
            configureDefaultRequest()
        }

        this.install(ContentNegotiation) {
            installContentNegotiation()
        }
    }

    private fun DefaultRequest.DefaultRequestBuilder.configureDefaultRequest() {
        contentType(ContentType.Application.Json)
    }

    private fun ContentNegotiationConfig.installContentNegotiation() {
        json(Json { configureJson() })
    }

    private fun JsonBuilder.configureJson() {
        // Unknown fields in incoming JSON are skipped instead of failing decoding, and lenient
        // parsing accepts JSON that is not strictly formed.
        ignoreUnknownKeys = true
        prettyPrint = false
        isLenient = true
    }

    @OptIn(InternalAPI::class)
    suspend fun send(request: ApiRequest) {
        val requestBuilder = HttpRequestBuilder()


        requestBuilder.url(url)

        val bodyValue = request ?: NullBody
        requestBuilder.body = bodyValue
        // This TypeInfo tells the JSON plugin to serialize the body as ApiRequest; if typeOf
        // throws, the Kotlin type is left null.
        requestBuilder.bodyType = TypeInfo(ApiRequest::class, try { typeOf<ApiRequest>() } catch (e: Throwable) { null })

        // Set method
        requestBuilder.method = HttpMethod.Post

        val executor = HttpStatement(requestBuilder, client)
        // Runs the request and ignores the response; exceptions thrown by the call reach the
        // caller of send.
        executor.execute()
    }
}
