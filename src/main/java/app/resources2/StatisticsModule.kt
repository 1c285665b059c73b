/*
 * Supplies the statistics networking objects in a chain: createMoshi builds a Moshi with the
 * statistics adapters, createRetrofit uses it with the gateway's "trefik" API URL, and
 * createStatisticsApi turns that Retrofit into a StatisticsService. The functions sit in a named
 * companion object, so they are called on StatisticsModule without an instance.
 */
package app.resources2

import app.gateway.ApiGatewayConfiguration
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import cz.garrimex.sazkabet.statistics.remote.moshiadapters.GamePartAdapter
import cz.garrimex.sazkabet.statistics.remote.moshiadapters.GameResultAdapter
import cz.garrimex.sazkabet.statistics.remote.moshiadapters.GenderAdapter
import cz.garrimex.sazkabet.statistics.remote.moshiadapters.GroupPartAdapter
import cz.garrimex.sazkabet.statistics.remote.moshiadapters.GroupSideAdapter
import cz.garrimex.sazkabet.statistics.remote.moshiadapters.GroupStatusAdapter
import cz.garrimex.sazkabet.statistics.remote.moshiadapters.GroupTypeAdapter
import cz.garrimex.sazkabet.statistics.remote.moshiadapters.LastGameResultAdapter
import cz.garrimex.sazkabet.statistics.remote.moshiadapters.LocalDateAdapter
import cz.garrimex.sazkabet.statistics.remote.moshiadapters.RankMetadataAdapter
import cz.garrimex.sazkabet.statistics.remote.moshiadapters.SurfaceAdapter
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create
import statistics.remote.StatisticsService

interface StatisticsModule {

    companion object StatisticsProvidersModule {

        fun createMoshi(): Moshi {
            // Moshi tries added adapters in the order they were added, so each custom adapter wins
            // over KotlinJsonAdapterFactory, which comes last as the reflective fallback for every
            // other class.
            return Moshi.Builder()
                .add(GroupTypeAdapter)
                .add(GroupSideAdapter)
                .add(GroupStatusAdapter)
                .add(GroupPartAdapter)
                .add(LastGameResultAdapter)
                .add(GameResultAdapter)
                .add(RankMetadataAdapter)
                .add(SurfaceAdapter)
                .add(GenderAdapter)
                .add(LocalDateAdapter)
                .add(GamePartAdapter)
                .add(KotlinJsonAdapterFactory())
                .build()
        }

        fun createRetrofit(
            configuration: ApiGatewayConfiguration,
            okHttpClient: OkHttpClient,
            moshi: Moshi,
        ): Retrofit {
            // Retrofit requires the base URL to end with "/", so build() throws
            // IllegalArgumentException if apiUrl("trefik") returns one without it.
            return Retrofit.Builder()
                .baseUrl(configuration.apiUrl("trefik"))
                .client(okHttpClient)
                .addConverterFactory(
                    MoshiConverterFactory.create(moshi)
                )
                .build()
        }

        fun createStatisticsApi(
            retrofit: Retrofit
        ): StatisticsService {
            // create() is Retrofit's reified extension, so the service type comes from this
            // function's return type.
            return retrofit.create()
        }
    }
}
