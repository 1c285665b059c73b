/*
 * Adds an x-accept-language header carrying the constructor's locale value to every request before
 * passing it on.
 */
package interceptors

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

public class LocaleHeaderInterceptor(private val locale: String) : Interceptor {

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    // addHeader appends, so an existing x-accept-language value is kept alongside this one.
    return chain.proceed(
      request.newBuilder().addHeader("x-accept-language", locale).build()
    )
  }

  private companion object
}
