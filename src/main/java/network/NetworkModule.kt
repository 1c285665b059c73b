/*
 * Builds the pieces for the token API in order: a Moshi with Kotlin reflection adapters, a copy of
 * the given OkHttp client that adds a fixed header, and then a Retrofit. That Retrofit takes its
 * base URL from the gateway configuration and creates TokenApi.
 */
package network

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.gateway.ApiGatewayConfiguration
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object NetworkModule {

    fun createMoshi() = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    fun provideHttpClient(okHttpClient: OkHttpClient): OkHttpClient {
        // newBuilder keeps the passed client's settings, and the interceptor is added only to the
        // returned copy.
        return okHttpClient.newBuilder()
            .addInterceptor(AuthInterceptor())
            .build()
    }

    fun provideRetrofit(
        configuration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ) = Retrofit.Builder()
        .baseUrl(configuration.apiUrl("FCMTokens"))
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    fun provideTokenApi(retrofit: Retrofit) = retrofit.create(TokenApi::class.java)

    // Adds the fixed "Key" header to every request.
    class AuthInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            return chain.proceed(
                chain.request().newBuilder()
                    .addHeader("Key", "da")
                    .build()
            )
        }
    }
}
