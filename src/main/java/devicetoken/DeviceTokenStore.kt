/*
 * Keeps a single device token in encrypted SharedPreferences, with keys encrypted by AES256-SIV
 * and values by AES256-GCM under a keystore-backed master key. The companion holds one instance
 * for the process, created by the first getOrCreate call.
 */
package devicetoken

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class DeviceTokenStore(context: Context) {
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: DeviceTokenStore? = null

        /**
         * Only the first caller's context is used; later calls return the existing instance and
         * ignore their context.
         */
        fun getOrCreate(context: Context): DeviceTokenStore {
            return instance ?: DeviceTokenStore(context).also { instance = it }
        }
    }

    private val masterKey = MasterKey.Builder(context)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

    private val prefs: SharedPreferences = EncryptedSharedPreferences.create(
        context,
        "device_token_prefs",
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    /**
     * Null until saveToken has been called.
     */
    val token: String?
        get() = prefs.getString("trusted_device_token", null)

    /**
     * apply writes to disk in the background, but the in-memory value changes at once, so the
     * token getter sees the new value immediately.
     */
    fun saveToken(token: String) {
        prefs.edit().putString("trusted_device_token", token).apply()
    }
}
