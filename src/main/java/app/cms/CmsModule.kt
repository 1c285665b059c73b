/*
 * Builds the CMS stack step by step: Moshi, an OkHttpClient derived from a shared one, Retrofit at
 * the CMS base URL, then CmsServices and finally CmsClient.
 */
package app.cms

import app.mivorio.config.MivoRioConfiguration
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create

internal object CmsModule {

    fun createCmsClient(cmsServices: CmsServices): CmsClient {
        return CmsClient(cmsServices)
    }

    fun createCmsServices(retrofit: Retrofit): CmsServices {
        // The reified create() extension takes the interface type from the declared return type.
        return retrofit.create()
    }

    fun createMoshi(): Moshi {
        // KotlinJsonAdapterFactory lets Moshi map Kotlin classes through reflection, respecting
        // constructor defaults and nullability.
        return Moshi
            .Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    fun createOkHttpClient(
        okHttpClient: OkHttpClient
    ): OkHttpClient {
        // newBuilder keeps the shared client's connection pool and dispatcher, so this client
        // reuses them.
        return okHttpClient.newBuilder().build()
    }

    fun createRetrofit(
        configuration: MivoRioConfiguration,
        client: OkHttpClient,
        moshi: Moshi
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(configuration.cmsBaseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }
}
