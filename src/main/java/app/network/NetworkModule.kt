/*
 * Builds the networking stack in steps: a Moshi instance, an OkHttpClient with cache, interceptors
 * and authenticator, a Retrofit instance on the configuration's middleware base URL, and from it
 * an EventsApi implementation. None of these functions calls another, so the caller passes the
 * output of each into the next.
 */
package app.network

import android.content.Context
import app.network.di.NetworkModule as JsonAdaptersModule
import app.mivorio.config.MivoRioConfiguration
import app.mivorio.network.MivoRioNetworkModule
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import mivorio.auth.MivoRioAuthenticator
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object NetworkModule {

    /**
     * Adapters from both modules are deduplicated and added before KotlinJsonAdapterFactory; Moshi
     * consults factories in the order added, so these adapters take precedence over the reflective
     * fallback.
     */
    fun createMoshi() =
        Moshi.Builder()
            .apply { (JsonAdaptersModule.moshiAdapters + MivoRioNetworkModule.moshiAdapters).distinct().forEach { add(it) } }
            .add(KotlinJsonAdapterFactory())
            .build()

    /**
     * Builds from the given client via newBuilder, so its existing settings carry over and the
     * passed client is left unchanged; the authenticator is consulted when a response asks for
     * authentication.
     */
    fun createHttpClient(
        okHttpClient: OkHttpClient,
        context: Context,
        mivoRioInterceptors: List<Interceptor>,
        playerInterceptors: List<Interceptor>,
        authenticator: MivoRioAuthenticator
    ): OkHttpClient {
        // Response cache in cacheDir, capped at 5 × 1024 × 1024 = 5,242,880 bytes. Interceptors
        // run MivoRio first, then player, with duplicates added once.
        return okHttpClient.newBuilder()
            .cache(Cache(context.cacheDir, 5L * 1024L * 1024L))
            .apply { (mivoRioInterceptors + playerInterceptors).distinct().forEach { addInterceptor(it) } }
            .authenticator(authenticator)
            .build()
    }

    fun createApi(retrofit: Retrofit) = retrofit.create(EventsApi::class.java)

    fun createRetrofit(
        configuration: MivoRioConfiguration,
        client: OkHttpClient,
        moshi: Moshi
    ): Retrofit {
        // Retrofit.Builder throws if the base URL's path does not end with a slash, since relative
        // endpoint paths are resolved against it.
        return Retrofit.Builder()
            .baseUrl(configuration.middlewareBaseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }
}
