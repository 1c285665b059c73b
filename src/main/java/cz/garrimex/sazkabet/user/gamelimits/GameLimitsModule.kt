/*
 * Supplies the objects for calling the RGLimits API. These are a reflective Moshi instance, a
 * client carrying the session-token interceptor, a Retrofit bound to the gateway URL for that API,
 * and the RgLimitsApiServices implementation created from that Retrofit.
 */
package cz.garrimex.sazkabet.user.gamelimits

import com.squareup.moshi.Moshi
import app.gateway.ApiGatewayConfiguration
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object GameLimitsModule {
    fun provideMoshi(): Moshi {
        return Moshi.Builder()
            .add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory())
            .build()
    }

    fun provideHttpClient(client: OkHttpClient, sessionTokenInterceptor: SessionTokenInterceptor): OkHttpClient {
        // newBuilder derives a separate client, so the interceptor is added here without changing
        // the client passed in.
        return client.newBuilder()
            .addInterceptor(sessionTokenInterceptor)
            .build()
    }

    fun provideRetrofit(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(apiGatewayConfiguration.apiUrl(api = "RGLimits"))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    fun provideApi(retrofit: Retrofit): RgLimitsApiServices {
        return retrofit.create(RgLimitsApiServices::class.java)
    }
}
