/*
 * Shares a device token with other apps through a content provider whose one URI is
 * providerName/device_token. Query and insert first check that the calling package is allowed for
 * the environment and throw SecurityException otherwise. Reads return a DeviceTokenCursor, and
 * writes pass the device_token value to DeviceTokenStore. Subclasses supply the authority name and
 * environment.
 */
package trusteddevice

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.net.Uri
import android.os.Binder
import devicetoken.DeviceTokenCursor
import devicetoken.DeviceTokenStore
import appenvironment.AppEnvironment
import appenvironment.allowedPackages
import io.sentry.android.core.performance.AppStartMetrics

abstract class TrustedDeviceProvider(
    private val providerName: String,
    private val environment: AppEnvironment,
) :
    ContentProvider() {
    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
        addURI(
            providerName,
            "device_token",
            DEVICE_TOKEN_CODE
        )
    }

    override fun onCreate(): Boolean {
        AppStartMetrics.onContentProviderCreate(this)
        AppStartMetrics.onContentProviderPostCreate(this)
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? {
        if (!isCallerAllowed()) {
            throw SecurityException("Access denied for this application")
        }

        return when (uriMatcher.match(uri)) {
            DEVICE_TOKEN_CODE -> DeviceTokenCursor(
                context = context!!,
            )

            else -> null
        }
    }

    override fun getType(uri: Uri): String? = when (uriMatcher.match(uri)) {
        DEVICE_TOKEN_CODE -> "text/plain"
        else -> null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        if (!isCallerAllowed()) {
            throw SecurityException("Access denied for this application")
        }

        return when (uriMatcher.match(uri)) {
            DEVICE_TOKEN_CODE -> {
                // Returns the same uri only when a device_token string is present. A missing value
                // or an unmatched URI gives null and stores nothing.
                values?.getAsString("device_token")?.let { token ->
                    DeviceTokenStore.getOrCreate(context!!).saveToken(token)
                    uri
                }
            }

            else -> null
        }
    }

    /**
     * Delete and update change nothing and report zero rows.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0
    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int = 0

    private fun isCallerAllowed(): Boolean {
        val ctx = context!!
        val pm = ctx.packageManager
        val callingUid = Binder.getCallingUid()
        // Takes the first package name registered for the UID that Binder reports for the current
        // call.
        val callingPackage = pm.getPackagesForUid(callingUid)?.firstOrNull()
        return callingPackage in allowedPackages(environment)
    }

    private companion object {
        const val DEVICE_TOKEN_CODE = 1
    }
}
