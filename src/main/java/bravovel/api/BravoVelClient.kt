/*
 * Wraps a Ktor HTTP client that reads and changes consents and managed auth keys on the service at
 * the configured base URL. The constructor builds one client whose default request sets the JSON
 * content type, the Key header, the caller's headers and the base URL. Each public call appends a
 * relative path to that base and sends the caller's auth keys in an Auth-keys header. Because
 * expectSuccess is set, a non-2xx reply throws instead of being decoded.
 */
package bravovel.api

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import cz.garrimex.bravovel.model.AuthKeyType
import cz.garrimex.bravovel.model.arguments.GetCurrentConsentsArguments
import cz.garrimex.bravovel.model.arguments.ManagedAuthKeysArguments
import cz.garrimex.bravovel.model.arguments.PutConsentArguments
import cz.garrimex.bravovel.model.arguments.UploadAppKeyArguments
import cz.garrimex.bravovel.model.dto.AuthKey
import cz.garrimex.bravovel.model.dto.ChangeConsentRequest
import cz.garrimex.bravovel.model.dto.ConsentResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.withCharset
import io.ktor.serialization.kotlinx.json.json
import app.bravovel.BravoVelConfiguration
import consent.auth.resolveAuthKeyType
import app.brand.requireHeaders
import app.hostpage.json as consentJson
import kotlin.text.Charsets

class BravoVelClient(
    private val configuration: BravoVelConfiguration,
    requestHeaders: () -> Map<String, String>,
) {
    /**
     * The app key serves as the auth key type in putConsent and as the key prefix in uploadAppKey
     * paths.
     */
    private val key: String = configuration.app.key
    private val authKeyTypes: List<AuthKeyType> = configuration.authKeyTypes
    private val client = HttpClient {
        configureClient(requestHeaders)
    }

    suspend fun getCurrentConsents(arg: GetCurrentConsentsArguments): List<ConsentResponse> {
        return client.get("consents") {
            addAuthKeysHeader(arg.authKeys)
            // The AuthKeyTypes parameter is added once per configured type, so two types give two
            // query values with the same name. WEBSITE is sent as its raw key, and every other
            // type is first resolved against the requested purposes.
            authKeyTypes.forEach {
                parameter(
                    "AuthKeyTypes",
                    if (it != AuthKeyType.WEBSITE) resolveAuthKeyType(
                        arg.purposes,
                        it.key,
                    ) else it.key,
                )
            }
            // Purposes are sent as one value, so purposes with paths a and b give Codes=a,b.
            parameter("Codes", arg.purposes.joinToString(separator = ",") { s -> s.path })
        }.body<List<ConsentResponse>>()
    }

    suspend fun getManagedAuthKeys(arg: ManagedAuthKeysArguments): List<AuthKey> {
        val path = "user/uid:${arg.uid}/managedAuthKeys"
        return client.get(path) { addAuthKeysHeader(arg.authKeys) }
            .body<List<AuthKey>>()
    }

    /**
     * The response body is ignored, so success only means no exception was thrown.
     */
    suspend fun uploadAppKey(arg: UploadAppKeyArguments) {
        val path = "user/uid:${arg.uid}/managedAuthKey/${key}:${arg.appValue}"
        client.put(path) { addAuthKeysHeader(arg.authKeys) }
    }

    suspend fun putConsent(arg: PutConsentArguments): List<ConsentResponse> {
        // The code is resolved for this one purpose and the app key, then joined to appKey with a
        // colon in the path.
        val authKeyCode =
            resolveAuthKeyType(listOf(arg.purpose), key)

        val path = "purpose/${arg.purpose.path}/consent/$authKeyCode:${arg.appKey}"
        return client.put(path) {
            addAuthKeysHeader(arg.authKeys)
            setBody(
                ChangeConsentRequest(
                    arg.status,
                ),
            )
        }.body<List<ConsentResponse>>()
    }

    // Formats the keys as a bracketed, comma-separated list of quoted values.
    private fun joinAuthKeys(authKeys: List<AuthKey>): String =
        authKeys.asSequence()
            .map { quoteAuthKey(it) }
            .joinToString(",", "[", "]")

    /**
     * Wraps the value in double quotes without escaping, so keys with values a and b are joined to
     * ["a","b"], and an empty list gives [].
     */
    private fun quoteAuthKey(authKey: AuthKey): String =
        "\"${authKey.dataAndVerification}\""

    private fun HttpRequestBuilder.addAuthKeysHeader(authKeys: List<AuthKey>) {
        headers {
            append("Auth-keys", joinAuthKeys(authKeys))
        }
    }

    private fun HttpClientConfig<*>.configureClient(requestHeaders: () -> Map<String, String>) {
        expectSuccess = true

        defaultRequest {
            contentType(
                ContentType.Application.Json.withCharset(
                    Charsets.UTF_8,
                ),
            )

            // The lambda sits inside defaultRequest, so headers are read again for each request
            // rather than once at construction.
            val headers = requestHeaders()
            header("Key", configuration.app.divisionSystemCode)

            // The caller's map goes through requireHeaders with the subscription key name before
            // any of its entries are copied.
            headers.requireHeaders("OCP-APIM-SUBSCRIPTION-KEY")
            for (entry: Map.Entry<String, String> in headers) {
                header(entry.key, entry.value)
            }

            url(configuration.baseUrl)
        }

        // This JSON setup encodes the ChangeConsentRequest body and decodes the response lists.
        install(ContentNegotiation) {
            json(consentJson)
        }
    }
}
