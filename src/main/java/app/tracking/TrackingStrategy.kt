/*
 * Adds app id and app version query parameters, plus the stored user's player id, to a URI being
 * built.
 */
package app.tracking

import android.net.Uri
import app.uri.UriStep
import app.user.storage.UserRepository

class TrackingStrategy(
    private val appId: String,
    private val appVersion: String,
    private val userDao: UserRepository
) : UriStep {
    /**
     * appid and appversion are always appended; playerId is left out when there is no user or the
     * user's player id is null.
     */
    override suspend fun apply(builder: Uri.Builder) {
        val playerId = userDao.getUser()?.playerId

        builder
            .appendQueryParameter("appid", appId)
            .appendQueryParameter("appversion", appVersion)
        if (playerId != null) {
            builder.appendQueryParameter("playerId", playerId)
        }
    }
}
