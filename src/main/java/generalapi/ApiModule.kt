/*
 * Builds the general API stack. A Moshi instance with reflective Kotlin support and a derived
 * OkHttpClient feed a Retrofit instance aimed at the BIGeneral gateway URL. That Retrofit instance
 * creates GeneralApiService, which GeneralApiClient wraps. These pieces must be supplied in that
 * order.
 */
package generalapi

import com.squareup.moshi.Moshi
import app.gateway.ApiGatewayConfiguration
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object ApiModule {

    fun provideGeneralApiService(retrofit: Retrofit) =
        retrofit.create(GeneralApiService::class.java)

    fun provideMoshi() =
        Moshi.Builder()
            .add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory())
            .build()

    /**
     * newBuilder keeps the given client's settings and shares its connection pool. Nothing is
     * added yet.
     */
    fun provideOkHttpClient(okHttpClient: OkHttpClient): OkHttpClient =
        okHttpClient.newBuilder()
            .build()

    fun provideGeneralApiClient(generalApiService: GeneralApiService): GeneralApiClient =
        GeneralApiClient(generalApiService = generalApiService)

    fun provideRetrofit(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        client: OkHttpClient,
        moshi: Moshi,
    ) =
        Retrofit.Builder()
            .baseUrl(apiGatewayConfiguration.apiUrl("BIGeneral"))
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
}
