/*
 * Supplies the networking objects for the drilldown and outrights APIs. These are a Moshi instance
 * with custom type adapters, an OkHttp client with a disk cache and the given interceptors, and a
 * Retrofit built from both. The providers chain in order: provideInterceptors feeds
 * provideOkHttpClient. That client and provideMoshi feed provideRetrofit, and the two API
 * providers create service implementations from that Retrofit.
 */
package app.network.di

import android.content.Context
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.mivorio.config.MivoRioConfiguration
import app.zendatra.DrilldownApi
import app.zendatra.OutrightsApi
import com.squareup.moshi.Moshi
import cz.garrimex.sazkabet.core.networking.BigDecimalAdapter
import cz.garrimex.sazkabet.mivorio.moshiadapters.ClockStateAdapter
import cz.garrimex.sazkabet.mivorio.moshiadapters.CollectionIdAdapter
import cz.garrimex.sazkabet.mivorio.moshiadapters.DrilldownLevelAdapter
import cz.garrimex.sazkabet.mivorio.moshiadapters.EventCountAdapter
import cz.garrimex.sazkabet.mivorio.moshiadapters.ExternalIdProviderAdapter
import cz.garrimex.sazkabet.mivorio.moshiadapters.FactTypeAdapter
import cz.garrimex.sazkabet.mivorio.moshiadapters.GroupCodeAdapter
import cz.garrimex.sazkabet.mivorio.moshiadapters.MediaProviderTypeAdapter
import cz.garrimex.sazkabet.mivorio.moshiadapters.PeriodTypeAdapter
import cz.garrimex.sazkabet.mivorio.moshiadapters.SideAdapter
import cz.garrimex.sazkabet.mivorio.moshiadapters.SortCodeAdapter
import cz.garrimex.sazkabet.mivorio.moshiadapters.StatusAdapter
import cz.garrimex.sazkabet.mivorio.moshiadapters.TypeAdapter
import cz.garrimex.sazkabet.mivorio.moshiadapters.YesNoBooleanAdapter
import cz.garrimex.sazkabet.mivorio.moshiadapters.ZonedDateTimeAdapter
import interceptors.CacheControlInterceptor
import interceptors.ChannelHeaderInterceptor
import interceptors.LocaleHeaderInterceptor
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object NetworkModule {

    /**
     * Registered in list order before the reflection factory, so Moshi consults these adapters
     * ahead of it for their types.
     */
    val moshiAdapters = listOf(
        YesNoBooleanAdapter,
        StatusAdapter,
        ZonedDateTimeAdapter,
        BigDecimalAdapter,
        SideAdapter,
        DrilldownLevelAdapter,
        EventCountAdapter,
        PeriodTypeAdapter,
        MediaProviderTypeAdapter,
        ExternalIdProviderAdapter,
        FactTypeAdapter,
        ClockStateAdapter,
        TypeAdapter,
        GroupCodeAdapter,
        CollectionIdAdapter,
        SortCodeAdapter,
    )

    /**
     * Retrofit builds an implementation of the interface from its annotated methods; each call
     * creates a new one.
     */
    fun provideMivoRioApi(retrofit: Retrofit): DrilldownApi = retrofit.create(DrilldownApi::class.java)

    fun provideMivoRioService(retrofit: Retrofit): OutrightsApi = retrofit.create(OutrightsApi::class.java)

    fun provideMoshi(): Moshi {
        return Moshi.Builder()
            .apply {
                moshiAdapters.forEach { add(it) }
            }
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    /**
     * Derives a new client from the given one, so it shares that client's connection pool and
     * dispatcher. It adds a 5 MiB response cache (5 × 1024 × 1024 = 5,242,880 bytes) in the app
     * cache directory.
     */
    fun provideOkHttpClient(
        okHttpClient: OkHttpClient,
        context: Context,
        interceptors: List<@JvmSuppressWildcards Interceptor>,
    ) = okHttpClient.newBuilder()
        .cache(
            cache = Cache(
                directory = context.cacheDir,
                maxSize = 5L * 1024L * 1024L
            )
        )
        .apply {
            // Added as application interceptors after any already on the base client, in list
            // order.
            interceptors.forEach {
                addInterceptor(it)
            }
        }
        .build()

    /**
     * Relative endpoint paths resolve against restBaseUrl; Retrofit rejects a base URL whose path
     * does not end in a slash.
     */
    fun provideRetrofit(
        configuration: MivoRioConfiguration,
        client: OkHttpClient,
        moshi: Moshi,
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(configuration.restBaseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

    fun provideInterceptors(
        localeInterceptor: LocaleHeaderInterceptor,
        channelInterceptor: ChannelHeaderInterceptor,
        cachingInterceptor: CacheControlInterceptor,
    ): List<@JvmSuppressWildcards Interceptor> = listOf(localeInterceptor, channelInterceptor, cachingInterceptor)
}
