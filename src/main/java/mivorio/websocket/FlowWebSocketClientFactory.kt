/*
 * Builds a FlowWebSocketClient from a new OkHttpClient with default builder settings. Its request
 * targets the configured web socket base URL and carries the configured Origin and
 * Sec-WebSocket-Protocol headers. Each create call makes a fresh client and request.
 */
package mivorio.websocket

import app.mivorio.config.MivoRioConfiguration
import app.settings.DispatcherSet
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Simple class responsible for building a FlowWebSocketClient with default parameters.
 */
object FlowWebSocketClientFactory {
    fun create(
        mivoRioConfiguration: MivoRioConfiguration,
        dispatchersProvider: DispatcherSet
    ): FlowWebSocketClient = FlowWebSocketClient(
        OkHttpClient.Builder()
            .build(),
        Request.Builder()
            .url(mivoRioConfiguration.webSocketBaseUrl)
            .addHeader("Origin", mivoRioConfiguration.webSocketOrigin)
            .addHeader("Sec-WebSocket-Protocol", mivoRioConfiguration.webSocketProtocol)
            .build(),
        dispatchersProvider
    )

}
