package mivorio.auth

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import android.os.ConditionVariable
import auth.AuthException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.runBlocking

class MivoRioAuthenticator(
    private val authManager: MivoRioAuthManager,
) : Authenticator {
    private val refreshing = AtomicBoolean(false)
    private val refreshCondition = ConditionVariable()

    companion object {
        private val lockTimeout = 30.seconds
    }

    /**
     * Authenticates by first trying to acquire the re-authentication lock
     * @param response is the failed API request
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        return runBlocking {
            // Only the caller that flips the flag logs in. Concurrent 401s wait for that result
            // instead of logging in again.
            val reauthenticated = if (refreshing.compareAndSet(false, true)) {
                // Closed before login so waiters block. The finally reopens it even if login
                // throws, so no waiter stays blocked past the refresh.
                refreshCondition.close()
                try {
                    reauthenticate()
                    true
                } catch (e: Exception) {
                    handleAuthFailure(e)
                    false
                } finally {
                    refreshCondition.open()
                    refreshing.set(false)
                }
            } else {
                // Another caller is re-authenticating; wait for it to finish
                // The condition can still be open from an earlier refresh, so keep waiting while
                // the flag shows a refresh in progress.
                var opened = true
                while (opened && refreshing.get()) {
                    opened = refreshCondition.block(lockTimeout.inWholeMilliseconds)
                }
                if (!opened) return@runBlocking null
                true
            }

            // A null return tells OkHttp to stop retrying and hand back the 401 response.
            if (!reauthenticated) return@runBlocking null

            authManager.getAuthHeader()?.let { authHeader ->
                response.request.newBuilder()
                    .header("Authorization", authHeader)
                    .build()
            }
        }
    }

    private suspend fun handleAuthFailure(e: Exception) {
        // Only an AuthException logs out. Other failures leave the session as it is.
        if (e is AuthException) {
            authManager.logout()
        }
    }

    private suspend fun reauthenticate() {
        authManager.login()
    }
}
