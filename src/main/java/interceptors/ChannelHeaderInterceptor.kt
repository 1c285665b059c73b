/*
 * Adds an x-ob-channel header carrying the constructor's channel value to every request before
 * passing it on.
 */
package interceptors

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

public class ChannelHeaderInterceptor(private val channel: String) : Interceptor {

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    // addHeader appends, so an existing x-ob-channel value is kept alongside this one.
    return chain.proceed(
      request.newBuilder().addHeader("x-ob-channel", channel).build()
    )
  }

  private companion object
}
