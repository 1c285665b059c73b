/*
 * Handles login and logout against the LansaRo session service and keeps the signed-in user in
 * local stores, which every observe method reads back as flows. Both login paths run the remote
 * call on the IO dispatcher and then doAfterLogin, which stores the user last, stamped with the
 * login time. keepSessionAlive compares that stamp against SESSION_TIMEOUT, refreshes it only
 * after a successful remote call, and clears local data when the failure is an invalid session.
 * fetchCurrentBalance forces that keep-alive when the balance call fails with LoginErrorException.
 */
package app.user3

import android.os.SystemClock
import app.bravovel.BravoVel
import app.settings.DispatcherSet
import app.sso.LansaRo
import app.user.UserInfoEntity
import converter.UserConverter
import converter.UserInfoConverter
import cz.garrimex.lansaro.model.response.login.LoginResponse
import flow.intervalFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import network.TokenStoreRepository
import player.data.PlayerDataApi
import session.InvalidSessionChecker
import lansaro.model.LoginChallenges
import lansaro.model.LoginErrorException
import lansaro.model.LoginResponseBundle
import user.session.AnonymousUser
import user.session.LoggedUser
import user.session.User
import java.math.BigDecimal
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes

class UserRepository(
    private val lansaRo: LansaRo,
    private val userDao: app.user.storage.UserRepository,
    private val userConverter: UserConverter,
    private val playerApi: PlayerDataApi,
    private val userInfoConverter: UserInfoConverter,
    private val userInfoDao: app.user.storage.UserInfoStore,
    private val userPreferencesDataStore: UserPreferencesDataStore,
    private val dispatchersProvider: DispatcherSet,
    private val bravoVel: BravoVel,
    private val tokenStoreRepository: TokenStoreRepository,
) {

    suspend fun loginPriveVik(email: String? = null, key: ByteArray? = null): LoginResponseBundle {
        return withContext(dispatchersProvider.ioDispatcher) {
            val responseBundle = lansaRo.loginPriveVik(email, key)

            doAfterLogin(responseBundle)

            responseBundle
        }
    }

    suspend fun login(
        email: String,
        password: String,
        challenges: LoginChallenges?
    ): LoginResponseBundle {
        return withContext(dispatchersProvider.ioDispatcher) {
            val responseBundle = lansaRo.login(email, password, challenges)

            doAfterLogin(responseBundle)

            responseBundle
        }
    }

    suspend fun logout() {
        withContext(dispatchersProvider.ioDispatcher) {
            // With no stored user, there is nothing to terminate or clear.
            val user = userDao.getUser() ?: return@withContext

            // Failures of the remote termination are swallowed, so the local stores below are
            // cleared whenever a stored user exists.
            runCatching {
                lansaRo.terminateSession(
                    user.token,
                    user.playerId
                )
            }

            userDao.clear()
            userInfoDao.clear()
        }
    }

    suspend fun resendOtp(email: String, password: String) {
        withContext(dispatchersProvider.ioDispatcher) {
            lansaRo.verifyCredentials(email, password)
        }
    }

    // No server the app talks to declares a password-recovery call (the login's forgotten password opens the forgotpassword widget), so the app can't do it.
    suspend fun recoverPassword(email: String) {
        throw UnsupportedOperationException("The app has no password-recovery call")
    }

    suspend fun checkEmail(email: String) =
        userPreferencesDataStore.setLastLoggedEmail(email)

    suspend fun fetchCurrentBalance() {
        withContext(dispatchersProvider.ioDispatcher) {
            // runCatching is inline, so the return inside it exits withContext directly. On
            // failure, getOrThrow rethrows the original error after the optional keep-alive,
            // unless the keep-alive throws first.
            runCatching {
                val user = userDao.getUser() ?: return@withContext
                val response = lansaRo.getBalance(
                    user.token,
                    user.playerId
                )
                // Parsing the text form keeps the digits as printed, so a balance shown as 12.5 is
                // stored as exactly 12.5.
                userDao.updateBalance(BigDecimal(response.balance.toString()))
            }.onFailure { throwable ->
                if (throwable is LoginErrorException) {
                    keepSessionAlive(force = true)
                }
            }.getOrThrow()
        }
    }

    fun observeElapsedTimeSinceLogin(): Flow<Duration?> {
        // flatMapLatest cancels the previous ticker whenever the user changes. An anonymous user
        // yields a single null, while a logged user yields a fresh elapsed time on each
        // intervalFlow tick.
        return observeUser()
            .flatMapLatest { user ->
                when (user) {
                    is AnonymousUser -> flow<Duration?> { emit(null) }
                    is LoggedUser -> intervalFlow(KEEP_ALIVE_DELAY)
                        .map { elapsedSince(user.loggedInTimestamp) }
                }
            }
    }

    suspend fun fetchSessionToken(): String? {
        return userPreferencesDataStore.getLastLoggedEmail()
    }

    suspend fun getUser(): User {
        return withContext(dispatchersProvider.ioDispatcher) {
            // A missing stored entity maps to AnonymousUser, so callers never get null.
            userDao.getUser()?.let(userConverter::toUser) ?: AnonymousUser
        }
    }

    fun observeUserBalance(): Flow<BigDecimal> {
        // Anonymous users and null balances are dropped, so this flow stays silent while logged
        // out.
        return observeUser().map { (it as? LoggedUser)?.balance }.filterNotNull()
    }

    fun observeUser(): Flow<User> {
        return userDao.observeUser()
            .map { userEntity ->
                userEntity?.let(userConverter::toUser) ?: AnonymousUser
            }
            .distinctUntilChanged()
    }

    suspend fun isAccountTerminationRequested(): Boolean {
        val user = getUser()

        // For an anonymous user, empty strings are sent in place of the missing token and id.
        return lansaRo.isAccountTerminationRequested(
            user.token.orEmpty(),
            user.playerId.orEmpty()
        )
    }

    fun observeIsUserLoggedIn(): Flow<Boolean> {
        return observeUser().map { it is LoggedUser }
    }

    suspend fun isUserRestricted(playerId: String? = null, sessionToken: String? = null): Boolean {
        return withContext(dispatchersProvider.ioDispatcher) {
            // Both arguments must be given. If either one is null, both id and token come from the
            // stored user.
            val (id, token) = if (playerId == null || sessionToken == null) {
                val user = getUser()

                user.playerId to user.token
            } else {
                playerId to sessionToken
            }

            // Any failure of the remote check reports the player as not restricted.
            runCatching {
                lansaRo.isPlayerRestricted(
                    token.orEmpty(),
                    id.orEmpty()
                )
            }.getOrDefault(false)
        }
    }

    suspend fun keepSessionAlive(force: Boolean) {
        withContext(dispatchersProvider.ioDispatcher) {
            val user = userDao.getUser() ?: return@withContext

            val isKeepAliveOverdue = isKeepAliveOverdue(user.lastKeepAliveTimestamp)

            // For example, with a last stamp of 100000 ms and a clock of 400000 ms, 5 minutes have
            // passed, which exceeds 4 minutes, so the call proceeds even without force.
            if (!force && !isKeepAliveOverdue) return@withContext

            runCatching {
                lansaRo.logout(user.token, user.playerId)
                // The stamp moves only after the remote call succeeds, so a failed attempt stays
                // overdue.
                userDao.updateTimestamp(SystemClock.elapsedRealtime())
            }.onFailure { logoutUserOnInvalidSession(it) }.getOrThrow()
        }
    }

    private suspend fun logoutUserOnInvalidSession(throwable: Throwable) {
        withContext(dispatchersProvider.ioDispatcher) {
            // Only invalid-session errors clear local data. Other errors still reach the caller
            // through getOrThrow in keepSessionAlive.
            if (InvalidSessionChecker.isInvalidSession(throwable)) {
                logout()
            }
        }
    }

    private suspend fun doAfterLogin(responseBundle: LoginResponseBundle) {
        val loginResponse = responseBundle.loginResponse

        // Failures in the user-info fetch and in the consent refresh are ignored. A failure in
        // token registration propagates and skips saveUserToDb, leaving no stored user.
        runCatching { fetchUserInfo(loginResponse) }
        runCatching { bravoVel.refreshConsent(loginResponse.personalDetails?.playerId) }
        tokenStoreRepository.registerFcmToken(loginResponse.personalDetails?.playerId)
        // Saving last means observeUser reports the logged user only after the earlier steps have
        // run.
        saveUserToDb(responseBundle)
    }

    private suspend fun fetchUserInfo(loginResponse: LoginResponse) {
        val personalDetails = loginResponse.personalDetails
        val playerInfo = playerApi.getPlayerInfo(personalDetails?.playerId)
        // When no player info comes back, a bare entity holding only the player id is stored.
        val userInfo = playerInfo
            ?.let(userInfoConverter::toEntity)
            ?: UserInfoEntity(
                playerId = personalDetails?.playerId
            )

        userInfoDao.saveUserInfo(userInfo)
    }

    private suspend fun saveUserToDb(responseBundle: LoginResponseBundle) {
        withContext(dispatchersProvider.ioDispatcher) {
            val userEntity = userConverter.toEntity(
                responseBundle = responseBundle,
                lastKeepAliveTimestamp = SystemClock.elapsedRealtime()
            )

            userDao.saveUser(userEntity)
        }
    }

    private fun elapsedSince(loggedInTimestamp: Long): Duration {
        // The stored stamps come from this same boot-based clock, so the subtraction gives real
        // elapsed milliseconds.
        return (SystemClock.elapsedRealtime() - loggedInTimestamp).milliseconds
    }

    private fun isKeepAliveOverdue(lastKeepAliveTimestamp: Long): Boolean {
        return elapsedSince(lastKeepAliveTimestamp) > SESSION_TIMEOUT
    }

    companion object {
        /**
         * The overdue check is a strict greater-than, so exactly 4 minutes is not yet overdue.
         */
        private val SESSION_TIMEOUT: Duration = 4.minutes
        private val KEEP_ALIVE_DELAY = 200.milliseconds
    }
}
