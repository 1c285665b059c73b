/*
 * Turns gateway settings into a GatewayInterceptor and attaches it to an OkHttp client.
 */
package app.gateway

import okhttp3.OkHttpClient

internal object GatewayFactory {
    fun createInterceptor(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        playerIdProvider: AppInstance,
    ): GatewayInterceptor =
        with(apiGatewayConfiguration) {
            // Only the key, user agents and referer are passed on; baseUrl and environmentPath are
            // not used here.
            GatewayInterceptor(
                subscriptionKey = subscriptionKey,
                userAgents = userAgents,
                referer = referer,
                playerIdProvider = playerIdProvider,
            )
        }

    fun addInterceptor(
        interceptor: GatewayInterceptor,
        okHttpClient: OkHttpClient,
    ): OkHttpClient =
        okHttpClient
            .newBuilder()
            .addInterceptor(interceptor)
            .build()
}
