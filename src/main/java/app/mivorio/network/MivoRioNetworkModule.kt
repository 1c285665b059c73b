/*
 * Supplies the parts of the player API client: a Moshi instance with custom adapters, an OkHttp
 * client derived from a shared one with interceptors, an authenticator and a call timeout, a
 * Retrofit instance on the configured base URL, and the API proxy. The functions hold no state and
 * do not call each other, so the caller wires them together by passing the client and Moshi into
 * provideRetrofit and its result into provideBetApi.
 */
package app.mivorio.network

import mivorio.auth.MivoRioAuthenticator
import mivorio.auth.interceptor.AuthInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.mivorio.config.MivoRioConfiguration
import cz.garrimex.sazkabet.core.networking.BigDecimalAdapter
import cz.garrimex.sazkabet.mivorio.moshiadapters.ActionTypeAdapter
import cz.garrimex.sazkabet.mivorio.moshiadapters.OutcomeTagAdapter
import cz.garrimex.sazkabet.mivorio.moshiadapters.BetStatusAdapter
import cz.garrimex.sazkabet.mivorio.moshiadapters.BetTypeAdapter
import cz.garrimex.sazkabet.mivorio.moshiadapters.BigIntegerAdapter
import cz.garrimex.sazkabet.mivorio.moshiadapters.BonusTypeAdapter
import cz.garrimex.sazkabet.mivorio.moshiadapters.CombiBetTypeRefAdapter
import cz.garrimex.sazkabet.mivorio.moshiadapters.ErrorIdAdapter
import cz.garrimex.sazkabet.mivorio.moshiadapters.OutcomeStatusAdapter
import cz.garrimex.sazkabet.mivorio.moshiadapters.PayoutTypeAdapter
import cz.garrimex.sazkabet.mivorio.moshiadapters.PriceChangeBehaviourAdapter
import cz.garrimex.sazkabet.mivorio.moshiadapters.ZonedDateTimeAdapter
import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroupAdapter
import interceptors.ChannelHeaderInterceptor
import interceptors.LocaleHeaderInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds

object MivoRioNetworkModule {

    /**
     * Used as OkHttp's whole-call timeout, which spans connect, write, server time and read,
     * including redirects and retries.
     */
    private val timeoutDuration = 30.seconds

    fun provideMoshi(): Moshi =
        Moshi.Builder()
            .apply {
                // Custom adapters go in before KotlinJsonAdapterFactory, so Moshi consults them
                // first for their types.
                moshiAdapters.forEach(this::add)
            }
            .add(KotlinJsonAdapterFactory())
            .build()

    fun provideOkHttpClient(
        okHttpClient: OkHttpClient,
        interceptors: List<Interceptor>,
        authenticator: MivoRioAuthenticator,
    ): OkHttpClient {
        // newBuilder keeps the shared client's pool, dispatcher and existing interceptors, so the
        // interceptors added below run after those.
        val builder = okHttpClient.newBuilder()
        interceptors.forEach {
            builder.addInterceptor(it)
        }
        // OkHttp asks the authenticator for a new request when a response is 401.
        return builder
            .authenticator(authenticator)
            .callTimeout(
                timeoutDuration.inWholeSeconds,
                TimeUnit.SECONDS,
            )
            .build()
    }

    fun provideInterceptors(
        localeInterceptor: LocaleHeaderInterceptor,
        authInterceptor: AuthInterceptor,
        channelInterceptor: ChannelHeaderInterceptor,
    ): List<Interceptor?> {
        // Application interceptors run in list order, so the auth interceptor sees the locale and
        // channel headers already added.
        return listOf(
            localeInterceptor,
            channelInterceptor,
            authInterceptor,
        )
    }

    fun provideBetApi(retrofit: Retrofit): MivoRioPlayerApi =
        retrofit.create<MivoRioPlayerApi>()

    fun provideRetrofit(
        configuration: MivoRioConfiguration,
        client: OkHttpClient,
        moshi: Moshi,
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(configuration.playerBaseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

    val moshiAdapters: List<Any> = listOf(
        ZonedDateTimeAdapter,
        BigDecimalAdapter,
        BigIntegerAdapter,
        OutcomeStatusAdapter,
        BetStatusAdapter,
        PayoutTypeAdapter,
        BonusTypeAdapter,
        CombiBetTypeRefAdapter,
        CombinatorGroupAdapter,
        ActionTypeAdapter,
        ErrorIdAdapter,
        BetTypeAdapter,
        OutcomeTagAdapter,
        PriceChangeBehaviourAdapter,
    )
}
