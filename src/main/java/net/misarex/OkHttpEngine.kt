package net.misarex

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.HttpClientEngineFactory

/**
 *
 * OkHttp client engine.
 *
 */
public data object OkHttpEngine : HttpClientEngineFactory<OkHttpConfig> {

    /**
     * Creates an engine from an [OkHttpConfig] set up by [block].
     */
    override fun create(block: OkHttpConfig.() -> Unit): HttpClientEngine =
        OkHttpEngineClient(OkHttpConfig().apply(block))

    /**
     * Fixed display name; a data object would otherwise print its own name.
     */
    override fun toString(): String = "OkHttp"
}
