/*
 * Builds the network pieces: a Moshi that adapts Kotlin classes by reflection, an OkHttp client
 * copy with a five-second read timeout, and a Retrofit aimed at the gateway's scapi URL that uses
 * that Moshi for JSON.
 */
package network2

import app.gateway.ApiGatewayConfiguration
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi
import kotlin.time.Duration.Companion.seconds
import kotlin.time.toJavaDuration
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object NetworkModule {

    private val timeout = 5.seconds

    fun createMoshi(): Moshi {
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    fun applyTimeout(okHttpClient: OkHttpClient): OkHttpClient {
        // newBuilder keeps the given client's other settings and leaves the original client
        // unchanged.
        return okHttpClient.newBuilder()
            .readTimeout(timeout.toJavaDuration())
            .build()
    }

    fun createService(configuration: ApiGatewayConfiguration, okHttpClient: OkHttpClient, moshi: Moshi): Retrofit {
        //creating retrofit
        return Retrofit.Builder()
            .baseUrl(configuration.apiUrl("scapi"))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }
}
