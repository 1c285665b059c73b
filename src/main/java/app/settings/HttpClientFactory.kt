/*
 * Builds an OkHttp client that runs Sentry's interceptor, without capturing failed requests, then
 * the passed interceptor, in that order.
 */
package app.settings

import io.sentry.okhttp.SentryOkHttpInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object HttpClientFactory {
    fun createHttpClient(chuckerInterceptor: Interceptor): OkHttpClient = OkHttpClient.Builder()
        // interceptors
        .addInterceptor(SentryOkHttpInterceptor(captureFailedRequests = false))
        .addInterceptor(chuckerInterceptor)
        .build()
}
