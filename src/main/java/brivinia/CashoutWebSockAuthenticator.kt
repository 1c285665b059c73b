package brivinia

import android.os.ConditionVariable
import android.os.SystemClock
import app.settings.DispatcherSet
import cashout.CashoutWebSockPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import mivorio.auth.MivoRioAuthManager
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import flow.intervalFlow
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

class CashoutWebSockAuthenticator(
    private val cashoutStreamClient: CashoutStreamClient,
    private val mivoRioAuthManager: MivoRioAuthManager,
    dispatchersProvider: DispatcherSet
) {
    /**
     * CashoutWebSockAuthenticator utilizes these mechanisms for managing token refresh:
     *
     * 1. **Mutex**: Serializes calls to [provideAuthPayload], so that only one periodic refresh
     *    job is started.
     *
     * 2. **ConditionVariable**: Used to signal other threads when the token refresh operation
     *    is finished. If the token is already being refreshed (tracked by `refreshing`), other
     *    refresh requests wait until the `lock` is opened, at most for `lockTimeout`, instead of
     *    refreshing the token again.
     */
    private val mutex = Mutex()
    private val lock = ConditionVariable()
    private val refreshing = AtomicBoolean(false)

    private val scope = CoroutineScope(SupervisorJob() + dispatchersProvider.ioDispatcher)

    private val authPayloadState = MutableStateFlow<CashoutWebSockPayload?>(null)
    private var refreshJob: Job? = null

    private suspend fun isLoggedUser(): Boolean = mivoRioAuthManager.getUserFlow().first() != null

    private suspend fun refreshWebSockToken() {
        // Logged-out users get a null payload instead of a fetch.
        if (!isLoggedUser()) {
            authPayloadState.value = null
            return
        }
        val data = cashoutStreamClient.fetchCashoutToken()
        val token = data.value.token
        val channel = data.value.channel
        // Expiry uses elapsedRealtime, so wall-clock changes don't shift it; e.g. 10,000 ms since
        // boot plus 4 minutes gives 250,000 ms.
        val expirationTime = SystemClock.elapsedRealtime().milliseconds + tokenLifetime
        authPayloadState.value = CashoutWebSockPayload(token, channel, expirationTime)
    }

    private fun startPeriodicTokenRefresh() {
        // Keep the running refresh job, if there is one
        if (refreshJob?.isActive == true) {
            return
        }
        refreshJob = scope.launch {
            mivoRioAuthManager.getUserFlow()
                .distinctUntilChangedBy { it?.playerId }
                .flatMapLatest {
                    intervalFlow(tokenLifetime)
                }
                .collectLatest {
                    // If another refresh is running, wait for it at most lockTimeout, then skip
                    // this tick instead of fetching again.
                    if (!refreshing.compareAndSet(false, true)) {
                        // ConditionVariable.block blocks the IO thread rather than suspending.
                        lock.block(lockTimeout.inWholeMilliseconds)
                        return@collectLatest
                    }
                    // Close before fetching so waiters block until the finally block opens it.
                    lock.close()
                    try {
                        refreshWebSockToken()
                    } catch (exception: Exception) {
                        // Any fetch failure clears the payload; the next interval tick tries
                        // again.
                        authPayloadState.value = null
                    } finally {
                        lock.open()
                        refreshing.set(false)
                    }
                }
        }
    }

    suspend fun provideAuthPayload(): StateFlow<CashoutWebSockPayload?> = mutex.withLock {
        startPeriodicTokenRefresh()
        authPayloadState
    }

    companion object {
        private val tokenLifetime = 4.minutes
        private val lockTimeout = 30.seconds
    }
}
