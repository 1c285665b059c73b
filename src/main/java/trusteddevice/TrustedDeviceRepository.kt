/*
 * Reads and writes the device token through the provider at each authority for the environment, on
 * the IO dispatcher. Reads return the first token found, and writes go to every authority.
 */
package trusteddevice

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import appenvironment.authorities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrustedDeviceRepository(
    private val configuration: TrustedDeviceConfiguration,
) {
    private fun buildTokenUri(authority: String): Uri =
        Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority(authority)
            .path("device_token")
            .build()

    /**
     * Any exception from the query or the cursor reads is caught and yields null, as does a null
     * cursor, so the caller moves on.
     */
    private fun readTokenFromUri(appTokenUri: Uri): String? =
        runCatching {
            configuration.context.contentResolver.query(
                appTokenUri,
                arrayOf("device_token"),
                null,
                null,
                null
            )
                ?.use { cursor ->
                    val columnIndex =
                        cursor.getColumnIndex("device_token")
                    cursor.moveToNext()
                    cursor.getString(columnIndex)
                }
        }.getOrNull()

    suspend fun retrieveToken(): String? = withContext(Dispatchers.IO) {
        // For authorities A and B, if A yields null and B a token, B's token is returned. The
        // result is null if neither yields one.
        authorities(configuration.environment).map(::buildTokenUri).firstNotNullOfOrNull(::readTokenFromUri)
    }

    suspend fun storeTrustedDeviceToken(trustedDeviceToken: String?) {
        withContext(Dispatchers.IO) {
            trustedDeviceToken?.let { token ->

                val values = ContentValues().apply {
                    put("device_token", token)
                }

                authorities(configuration.environment).map(::buildTokenUri).forEach { uri ->
                    runCatching {
                        // A failed insert is ignored, so one unreachable authority does not stop
                        // the rest. A null token stores nothing.
                        configuration.context.contentResolver.insert(uri, values)
                    }
                }
            }
        }
    }
}
