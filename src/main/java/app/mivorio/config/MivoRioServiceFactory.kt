/*
 * Creates interceptor objects: a cache-control one with no arguments, and channel and locale ones
 * whose only value comes from the given configuration.
 */
package app.mivorio.config

import interceptors.CacheControlInterceptor
import interceptors.ChannelHeaderInterceptor
import interceptors.LocaleHeaderInterceptor

object MivoRioServiceFactory {

    fun createDefaultClient(): CacheControlInterceptor {
        return CacheControlInterceptor()
    }

    fun createChannelClient(configuration: MivoRioConfiguration): ChannelHeaderInterceptor {
        // With a default configuration this passes "A".
        return ChannelHeaderInterceptor(channel = configuration.channel)
    }

    fun createLocaleClient(configuration: MivoRioConfiguration): LocaleHeaderInterceptor {
        return LocaleHeaderInterceptor(locale = configuration.locale)
    }
}
