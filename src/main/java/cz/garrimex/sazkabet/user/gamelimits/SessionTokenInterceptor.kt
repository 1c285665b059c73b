/*
 * Adds an X-Session-Token header to each outgoing OkHttp request, using the token of the stored
 * user.
 */
package cz.garrimex.sazkabet.user.gamelimits

import app.user.storage.UserRepository
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class SessionTokenInterceptor(
    private val userDao: UserRepository
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Blocks the calling thread until the suspend lookup returns; with no stored user the
        // header value is empty.
        val token = runBlocking {
            userDao.getUser()?.token ?: ""
        }
        return chain.proceed(
            request.newBuilder()
                .header("X-Session-Token", token)
                .build()
        )
    }
}
