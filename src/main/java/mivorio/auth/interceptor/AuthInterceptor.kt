/*
 * Adds the auth manager's header to each outgoing request as Authorization, when the manager
 * returns one.
 */
package mivorio.auth.interceptor

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import mivorio.auth.MivoRioAuthManager

class AuthInterceptor(private val authManager: MivoRioAuthManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            // Blocks the OkHttp call thread until the suspend lookup finishes.
            runBlocking {
                authManager.getAuthHeader()?.let { header("Authorization", it) }
            }
        }.build()

        return chain.proceed(request)
    }

}
