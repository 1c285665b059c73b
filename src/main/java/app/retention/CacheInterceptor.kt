/*
 * Passes each request through the OkHttp chain unchanged; instances come only from Builder,
 * because the constructor is private.
 */
package app.retention

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class CacheInterceptor private constructor(
    builder: Builder
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }

    class Builder(private val context: Context) {
        /**
         * Returns the same builder so calls can be chained.
         */
        fun withCollector(collector: NotificationConfig) = this
        fun build(): CacheInterceptor = CacheInterceptor(this)
    }
}
