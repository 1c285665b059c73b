/*
 * Wires up the networking for streams. Each stack pairs an OkHttpClient derived from a base client
 * passed in with a Moshi instance and a Retrofit rooted at a configured base URL, and the API
 * factories turn those Retrofits into the StreamApi and PerformStreamApi that StreamClient
 * consumes. The MivoRio stack adds locale and auth interceptors, an authenticator and a Moshi with
 * an extra adapter. The Perform stack adds only the Referer and Origin headers and uses plain
 * Kotlin reflection for JSON. Nothing is cached here, so each call builds a new object.
 */
package mivorio.stream

import app.mivorio.config.MivoRioConfiguration
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import cz.garrimex.sazkabet.mivorio.stream.StreamProviderAdapter
import interceptors.LocaleHeaderInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import mivorio.auth.MivoRioAuthenticator
import mivorio.auth.interceptor.AuthInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds two separate Retrofit stacks: one for the MivoRio sport service, one for the Perform
 * stream service.
 */
object StreamModule {

    fun provideStreamMoshi(): Moshi {
        // Moshi tries adapters in the order they are added, so StreamProviderAdapter is consulted
        // before the reflective KotlinJsonAdapterFactory fallback.
        return Moshi.Builder()
            .add(StreamProviderAdapter)
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    fun provideStreamHttpClient(
        okHttpClient: OkHttpClient,
        authInterceptor: AuthInterceptor,
        localeInterceptor: LocaleHeaderInterceptor,
        authenticator: MivoRioAuthenticator
    ): OkHttpClient {
        // newBuilder keeps the base client's settings and shares its connection pool. The locale
        // interceptor runs before the auth interceptor, and OkHttp asks the authenticator to retry
        // when a response comes back 401.
        return okHttpClient.newBuilder()
            .addInterceptor(localeInterceptor)
            .addInterceptor(authInterceptor)
            .authenticator(authenticator)
            .build()
    }

    fun provideMivoRioRetrofit(
        configuration: MivoRioConfiguration,
        client: OkHttpClient,
        moshi: Moshi
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(configuration.sportServiceBaseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    fun provideMivoRioStreamApi(
            retrofit: Retrofit
    ): StreamApi {
        return retrofit.create(StreamApi::class.java)
    }

    fun provideBasicMoshi(): Moshi {
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    fun provideHeaderHttpClient(
        okHttpClient: OkHttpClient,
        configuration: MivoRioConfiguration,
    ): OkHttpClient {
        return okHttpClient.newBuilder()
            .addInterceptor(HeaderInterceptor(configuration))
            .build()
    }

    /**
     * Same setup as provideMivoRioRetrofit but rooted at performStreamsBaseUrl. Both functions
     * return Retrofit, so callers must keep the two apart.
     */
    fun providePerformRetrofit(
        configuration: MivoRioConfiguration,
        client: OkHttpClient,
        moshi: Moshi
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(configuration.performStreamsBaseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    fun providePerformStreamApi(
        retrofit: Retrofit,
    ): PerformStreamApi {
        return retrofit.create(PerformStreamApi::class.java)
    }

    /**
     * Adds the perform origin as "Referer" and "Origin" headers to every request.
     */
    class HeaderInterceptor constructor(
        private val configuration: MivoRioConfiguration,
    ) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            // addHeader appends rather than replaces, so a request that already carries Referer or
            // Origin ends up with two values for that header.
            val requestBuilder = originalRequest.newBuilder().apply {
                addHeader("Referer", configuration.performOrigin)
                addHeader("Origin", configuration.performOrigin)
            }
            return chain.proceed(requestBuilder.build())
        }
    }
}
