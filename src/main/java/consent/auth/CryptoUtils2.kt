/*
 * Hex digest helpers that log failures at debug level instead of throwing. md5Hex falls back to
 * returning its input unchanged, while hmacSha256Hex returns null.
 */
package consent.auth

import android.util.Log
import java.io.UnsupportedEncodingException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

internal object CryptoUtils2 {
    private const val TAG = "CryptoUtils"
    fun md5Hex(value: String): String {
        return try {
            MessageDigest.getInstance("MD5")
                .digest(value.toByteArray(Charsets.UTF_8))
                .toHexString()
        } catch (e: NoSuchAlgorithmException) {
            e.localizedMessage?.run {
                Log.d(TAG, this)
            }
            value
        } catch (e: UnsupportedEncodingException) {
            e.localizedMessage?.run {
                Log.d(TAG, this)
            }
            value
        }
    }

    fun hmacSha256Hex(secret: String, value: String): String? {
        return try {
            // A new Mac is created on each call, so the object holds no shared state between
            // calls.
            Mac.getInstance("HmacSHA256").also {
                // An empty secret makes SecretKeySpec throw IllegalArgumentException, which
                // neither catch block handles.
                it.init(SecretKeySpec(secret.toByteArray(), "HmacSHA256"))
            }.doFinal(value.toByteArray())?.toHexString()
        } catch (e: NoSuchAlgorithmException) {
            e.localizedMessage?.run {
                Log.d(TAG, this)
            }
            null
        } catch (e: InvalidKeyException) {
            e.localizedMessage?.run {
                Log.d(TAG, this)
            }
            null
        }
    }
}
