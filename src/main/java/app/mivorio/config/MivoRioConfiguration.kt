/*
 * Holds the base addresses, origins and header values the client is built from; only locale,
 * channel and the socket protocol have defaults.
 */
package app.mivorio.config

data class MivoRioConfiguration(
    val restBaseUrl: String,
    val locale: String = "cs-CZ",
    val channel: String = "A",
    val webSocketBaseUrl: String,
    val webSocketOrigin: String,
    val webSocketProtocol: String = "v1.push.mivorio.com",
    val authBaseUrl: String,
    val playerBaseUrl: String,
    val sportServiceBaseUrl: String,
    val performStreamsBaseUrl: String,
    val performOrigin: String,
    val cmsBaseUrl: String,
    val middlewareBaseUrl: String,
)
