/*
 * Replaces any response whose Location header contains the redirect URI with a 200 response. Its
 * JSON body is an AuthResponse built from the code query parameter, so callers read the code
 * instead of following the redirect. All other responses pass through unchanged.
 */
package mivorio.auth.interceptor

import android.net.Uri
import com.squareup.moshi.Moshi
import cz.garrimex.sazkabet.sgd.auth.model.AuthResponse
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

internal class RedirectInterceptor(
    private val redirectUri: String,
    moshi: Moshi,
) : Interceptor {

    private val responseAdapter = moshi.adapter(AuthResponse::class.java)

    // Replaces a redirect to the app's redirect URI with a JSON body carrying the auth code.
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        val location = originalResponse.header("Location").orEmpty()

        return if (location.contains(redirectUri)) {
            // If the code parameter is missing, the JSON carries an empty code.
            val code = Uri.parse(location).getQueryParameter("code").orEmpty()
            // Closing the original releases its body. Its protocol, message and headers are still
            // copied into the replacement.
            originalResponse.close()
            Response.Builder()
                .request(chain.request())
                .code(200)
                .protocol(originalResponse.protocol)
                .message(originalResponse.message)
                .headers(originalResponse.headers)
                .body(responseAdapter.toJson(AuthResponse(code)).toResponseBody(
                    "application/json".toMediaType()
                ))
                .build()
        } else {
            originalResponse
        }
    }

    companion object

}
