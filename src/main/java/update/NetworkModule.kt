/*
 * Builds the Retrofit service interfaces used by the update feature. The APK download service gets
 * its own client and Retrofit instance, while the other two are created from a Retrofit passed in.
 */
package update

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import app.update.ConnectivityService
import app.update.DownloadApkService
import app.update.UpdateDialogService
import kotlin.time.Duration.Companion.minutes
import kotlin.time.toJavaDuration

object NetworkModule {

    private val timeout = 2.minutes

    fun provideDownloadApkService(baseClient: OkHttpClient): DownloadApkService {
        // newBuilder keeps the base client's settings and shares its pool, changing only the
        // timeouts to two minutes, including callTimeout, which caps the whole call.
        val client = baseClient.newBuilder()
            .connectTimeout(timeout.toJavaDuration())
            .readTimeout(timeout.toJavaDuration())
            .writeTimeout(timeout.toJavaDuration())
            .callTimeout(timeout.toJavaDuration())
            .build()

        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl("http://localhost/")
            .build()

        return retrofit.create(DownloadApkService::class.java)
    }

    /**
     * These two reuse the injected Retrofit's base URL and client, not the longer timeouts above.
     */
    fun provideConnectivityService(retrofit: Retrofit): ConnectivityService =
        retrofit.create(ConnectivityService::class.java)

    fun provideUpdateDialogService(retrofit: Retrofit): UpdateDialogService =
        retrofit.create(UpdateDialogService::class.java)
}
