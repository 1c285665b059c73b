/*
 * Adds gateway headers to each outgoing OkHttp request: existing headers first, then the
 * subscription key, user agents, a request id, the referer and, when present, the player id.
 */
package app.gateway

import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

internal class GatewayInterceptor(
    private val subscriptionKey: String,
    private val userAgents: Map<String, String>,
    private val referer: String,
    private val playerIdProvider: AppInstance,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Read once per request, so a changed player id takes effect on the next call.
        val playerId = playerIdProvider.playerId()
        val request = chain.request()
        val newRequest =
            request
                .newBuilder()
                .headers(
                    buildMap<String, String> {
                        // Later puts override existing headers of the same name, and a header name
                        // that repeats keeps only one value.
                        putAll(request.headers)
                        put("Ocp-Apim-Subscription-Key", subscriptionKey)
                        putAll(userAgents)
                        // Keeps the first 24 of the UUID's 36 characters, so the id ends with a
                        // hyphen; a new one is made for every request.
                        val uuid = UUID.randomUUID().toString().substring(0, 24)
                        put("X-BTMID", uuid)
                        put("referer", referer)
                        playerId?.let {
                            put("X-PLAYER-ID", playerId)
                        }
                    }.toHeaders(),
                ).build()
        return chain.proceed(newRequest)
    }
}
