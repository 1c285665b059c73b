/*
 * Keeps the stored credentials for the auth service. Login authorizes the current user and stores
 * the returned tokens together with that player id. getAuthHeader builds a Bearer header from the
 * stored tokens. Logout clears both the cookie jar and the stored credentials. Because the stored
 * player id is checked against the current user on every header request, a change of user ends in
 * a logout rather than in stale tokens being sent.
 */
package mivorio.auth

import app.user.storage.UserRepository as UserDao
import auth.credentials.MivoRioCredentials
import favourites.dao.FavouriteDao as MivoRioCredentialsDao

class MivoRioAuthManager(
    private val mivoRioAuthClient: MivoRioAuthClient,
    private val mivoRioCookieJar: InMemoryCookieJar,
    private val mivoRioCredentialsDao: MivoRioCredentialsDao,
    private val userDao: UserDao,
) {

    suspend fun logout() {
        mivoRioCookieJar.clear()
        mivoRioCredentialsDao.clearAll()
    }

    // Credentials stored for a different user are discarded instead of being used.
    suspend fun getAuthHeader(): String? = mivoRioCredentialsDao.getAll()?.let { credentials ->
        val user = userDao.getUser()
        // The comparison is against the player id saved by login.
        if (user?.playerId == credentials.playerId) {
            "Bearer ${credentials.accessToken}"
        } else {
            // Clearing the cookie jar as well means the next authorization starts without the
            // previous session's cookies.
            logout()
            null
        }
    }

    fun getUserFlow() = userDao.observeUser()

    suspend fun login() {
        val user = userDao.getUser()
        // With no stored user, empty strings are sent as the player id and token, and the empty id
        // is saved with the credentials.
        val userId = user?.playerId ?: ""
        val userToken = user?.token ?: ""
        val response = mivoRioAuthClient.authorize(userId, userToken)
        val credentials = MivoRioCredentials(
            accessToken = response.accessToken,
            refreshToken = response.refreshToken,
            playerId = userId,
        )
        // The playerId saved here is what getAuthHeader later compares against the current user.
        mivoRioCredentialsDao.insert(credentials)
    }

    internal companion object
}
