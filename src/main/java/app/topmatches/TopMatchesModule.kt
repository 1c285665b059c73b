/*
 * Hand-written factories for the top-matches stack, called in dependency order: Moshi with Kotlin
 * reflection adapters feeds a Retrofit instance on the given OkHttp client, which creates the
 * service, then the remote data source, then the repository.
 */
package app.topmatches

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import topmatches.TopMatchesRemoteDataSource
import topmatches.TopMatchesRepository

public object TopMatchesModule {
  public fun provideTopMatchesService(retrofit: Retrofit) =
      retrofit.create(TopMatchesService::class.java)

  /**
   * Retrofit's baseUrl rejects a URL whose path does not end in a slash, so the configured value
   * needs one.
   */
  public fun provideRetrofit(
    okHttpClient: OkHttpClient,
    moshi: Moshi,
    configuration: TopMatchesConfiguration,
  ) = Retrofit.Builder().client(okHttpClient).addConverterFactory(MoshiConverterFactory.create(moshi)).baseUrl(
      configuration.baseUrl).build()

  public fun provideRemote(services: TopMatchesService): TopMatchesRemoteDataSource =
      TopMatchesRemoteDataSource(services)

  public fun provideRepository(remote: TopMatchesRemoteDataSource): TopMatchesRepository =
      TopMatchesRepository(remote)

  public fun provideMoshi() = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
}
