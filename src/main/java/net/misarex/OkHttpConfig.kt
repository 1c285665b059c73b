package net.misarex

import io.ktor.client.engine.HttpClientEngineConfig
import okhttp3.OkHttpClient
import okhttp3.WebSocket

/**
 * [HttpClientEngineConfig] for the [OkHttpEngine].
 */
public class OkHttpConfig : HttpClientEngineConfig() {

    /**
     * Preconfigured [OkHttpClient] instance, if any.
     */
    public var clientBuilder : OkHttpClient?  = null
        /**
         * Private setters: callers outside this class can read these but never assign them.
         */
        private set

    /**
     * [WebSocket.Factory] to use, if any.
     */
    public var loggingBuilder : WebSocket.Factory? = null
        private set

    /**
     * Settings applied to the [OkHttpClient.Builder].
     */
    public var configBlock: OkHttpClient.Builder.() -> Unit = {
         followRedirects(false)
         followSslRedirects(false)
         retryOnConnectionFailure(true)
    }
        /**
         * By default redirects are not followed, for HTTP or HTTPS, and failed connections are
         * retried.
         */
        private set

    /**
     * Stays 10 unless changed inside this class, since the setter is private.
     */
    public var limit : Int = 10
        private set

}
