/*
 * Factory functions that put together the auth networking and storage. They build a Moshi instance
 * with Kotlin reflection support and an OkHttp client derived from a shared one, carrying the
 * redirect interceptor and the in-memory cookie jar. They also build a Retrofit instance on the
 * configured auth base URL, the service created from it, and an in-memory Room database with its
 * credentials DAO. The functions are linked through their parameters: Moshi feeds both the
 * interceptor and Retrofit, and the client feeds Retrofit.
 */
package mivorio.auth

import android.content.Context
import androidx.room.Room
import app.mivorio.config.MivoRioConfiguration
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import cz.garrimex.sazkabet.mivorio.auth.db.MivoRioCredentialsDatabase
import okhttp3.OkHttpClient
import mivorio.auth.interceptor.RedirectInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object MivoRioModule {

    /**
     * The interceptor gets the same redirect URI that the service methods send by default, so
     * changing one of them means changing the others too.
     */
    fun provideRedirectInterceptor(
        moshi: Moshi,
    ): RedirectInterceptor = RedirectInterceptor("sgd-native-app://native/auth-result", moshi)

    fun provideAuthService(retrofit: Retrofit): MivoRioAuthService =
        retrofit.create(MivoRioAuthService::class.java)

    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * newBuilder keeps the given client's settings and adds the interceptor and cookie jar only to
     * the returned client, leaving the original unchanged.
     */
    fun provideOkHttpClient(
        okHttpClient: OkHttpClient,
        redirectInterceptor: RedirectInterceptor,
        cookieJar: InMemoryCookieJar,
    ): OkHttpClient = okHttpClient.newBuilder()
        .addInterceptor(redirectInterceptor)
        .cookieJar(cookieJar)
        .build()

    fun provideCredentialsDao(mivoRioCredentialsDatabase: MivoRioCredentialsDatabase) =
        mivoRioCredentialsDatabase.credentialsDao()

    /**
     * An in-memory database means stored credentials do not outlive the process.
     */
    fun provideDatabase(context: Context) = Room
        .inMemoryDatabaseBuilder(context, MivoRioCredentialsDatabase::class.java)
        .build()

    /**
     * The Moshi converter decodes the auth and token responses returned by the service.
     */
    fun provideRetrofit(
        configuration: MivoRioConfiguration,
        client: OkHttpClient,
        moshi: Moshi,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(configuration.authBaseUrl)
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
}
