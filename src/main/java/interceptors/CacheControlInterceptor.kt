/*
 * Sets a public Cache-Control header with a five-second max-age on every outgoing request before
 * it continues down the chain.
 */
package interceptors

import java.io.IOException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import okhttp3.Interceptor
import okhttp3.Response

class CacheControlInterceptor : Interceptor {
  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    // header() replaces any Cache-Control value the request already had.
    return chain.proceed(
      chain.request().newBuilder()
        .header("Cache-Control", "public, max-age=${MAX_AGE.inWholeSeconds}")
        .build()
    )
  }

  private companion object {
    private val MAX_AGE = 5.toDuration(DurationUnit.SECONDS)
  }
}
