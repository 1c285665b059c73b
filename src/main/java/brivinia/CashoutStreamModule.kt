/*
 * Factory functions wire the cashout stream chain: an authenticated OkHttpClient copy and a Moshi
 * instance feed a Retrofit on the sport service base URL, which creates the API proxy that the
 * client wraps. Each function takes its dependencies as parameters, so callers build them in that
 * order.
 */
package brivinia

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.mivorio.config.MivoRioConfiguration
import com.squareup.moshi.Moshi
import cz.garrimex.sazkabet.mivorio.moshiadapters.ZonedDateTimeAdapter
import okhttp3.OkHttpClient
import mivorio.auth.MivoRioAuthenticator
import mivorio.auth.interceptor.AuthInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object CashoutStreamModule {
    fun provideCashoutStreamClient(
        cashoutStreamServices: CashoutStreamApi
    ): CashoutStreamClient {
        return CashoutStreamClient(cashoutStreamServices)
    }

    fun provideCashoutStreamApi(retrofit: Retrofit): CashoutStreamApi {
        return retrofit.create(CashoutStreamApi::class.java)
    }

    fun provideMoshi(): Moshi {
        // Moshi tries adapters in the order they are added, so the ZonedDateTime adapter wins over
        // reflection for that type.
        return Moshi.Builder()
            .add(ZonedDateTimeAdapter)
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    fun provideOkHttpClient(
        okHttpClient: OkHttpClient,
        authInterceptor: AuthInterceptor,
        authenticator: MivoRioAuthenticator
    ): OkHttpClient {
        // newBuilder keeps the given client's pool and settings while leaving that client itself
        // without the auth interceptor.
        return okHttpClient.newBuilder()
            .addInterceptor(authInterceptor)
            .authenticator(authenticator)
            .build()
    }

    fun provideRetrofit(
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
}
