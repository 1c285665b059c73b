/*
 * Plain factory functions wire the analysis stack: Moshi with Kotlin reflection, a Retrofit
 * instance rooted at the gateway's inagami/api path, the AnalysisApi proxy and the data source.
 */
package obvovan

import app.gateway.ApiGatewayConfiguration
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.settings.DispatcherSet
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import okhttp3.OkHttpClient

object AnalysisModule {

    fun createDataSource(
        analysisServices: AnalysisApi,
        dispatchersProvider: DispatcherSet
    ): AnalysisDataSource =
        AnalysisDataSource(
            analysisServices,
            dispatchersProvider
        )

    /**
     * KotlinJsonAdapterFactory lets Moshi build Kotlin classes by reflection.
     */
    fun createMoshi(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    fun createRetrofit(
        configuration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit = Retrofit.Builder()
        .baseUrl(configuration.apiUrl("inagami/api"))
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    /**
     * Retrofit implements the interface at runtime, resolving its relative paths against the base
     * URL.
     */
    fun createApi(retrofit: Retrofit): AnalysisApi =
        retrofit.create(AnalysisApi::class.java)
}
