/*
 * Builds the competitions API client in three steps: a Moshi instance, then a Retrofit using that
 * Moshi with the configured base URL and HTTP client, then the Retrofit-generated CompetitionsApi.
 * Callers pass each result into the next call.
 */
package app.network2

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.competitions2.CompetitionsConfiguration
import com.squareup.moshi.Moshi
import competitions.remote.CompetitionsApi
import cz.garrimex.sazkabet.competitions.remote.adapter.CategoryAdapter
import cz.garrimex.sazkabet.competitions.remote.adapter.LocalDateAdapter
import cz.garrimex.sazkabet.competitions.remote.adapter.UserStateAdapter
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object NetworkModule {
    
    fun createMoshi(): Moshi {
        return Moshi.Builder()
            .add(UserStateAdapter)
            .add(CategoryAdapter)
            .add(LocalDateAdapter)
            .add(KotlinJsonAdapterFactory())
            .build()
    }
    
    fun createRetrofit(
        configuration: CompetitionsConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(configuration.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }
    
    fun createApi(retrofit: Retrofit): CompetitionsApi {
        return retrofit.create(CompetitionsApi::class.java)
    }
}
