// Stand-in for the SDK classes of the PIN/biometric SDK the app names io.getlime.security.privevik
// (not served here), written from its callers (app.privevik.PriveVikProvider, app.auth.PriveVikService):
// the server settings, the client settings, and the SDK instance built from them. Nothing is sent: the
// activation lives in memory on this device; the first password checked becomes its password, a wrong
// one counts as a failed attempt (and signs a request the server refuses); biometry is added where the device offers it (BiometryUtils), with no
// prompt, and its key is handed on once the device's biometric prompt accepts. The app calls some
// members under names that differ from what it uses them for: each says which.
package io.getlime.security.privevik.sdk

import android.content.Context
import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import biometry.BiometricKeyCallback
import biometry.BiometricKeyData
import biometry.BiometryCallback
import biometry.BiometryUtils
import exception.AuthException
import io.getlime.security.privevik.core.ActivationStatus
import listener.ActivationListener
import listener.ActivationResult
import listener.ActivationStatusListener
import listener.CompletionListener
import sdk.Authentication
import java.util.UUID

class PriveVikConfiguration private constructor(
    val instanceId: String,
    val baseEndpointUrl: String,
    val appKey: String,
    val appSecret: String,
    val masterServerPublicKey: String,
) {
    class Builder(
        private val instanceId: String,
        private val baseEndpointUrl: String,
        private val appKey: String,
        private val appSecret: String,
        private val masterServerPublicKey: String,
    ) {
        fun build() = PriveVikConfiguration(instanceId, baseEndpointUrl, appKey, appSecret, masterServerPublicKey)
    }
}

class PriveVikClientConfiguration private constructor() {
    class Builder {
        fun build() = PriveVikClientConfiguration()
    }
}

class PriveVikSDK private constructor(
    val context: Context,
    val configuration: PriveVikConfiguration,
    val clientConfiguration: PriveVikClientConfiguration,
) {
    class Builder(private val configuration: PriveVikConfiguration) {
        private var clientConfiguration = PriveVikClientConfiguration.Builder().build()

        fun clientConfiguration(configuration: PriveVikClientConfiguration): Builder {
            clientConfiguration = configuration
            return this
        }

        fun build(context: Context) = PriveVikSDK(context, configuration, clientConfiguration)
    }

    private var activationId: String? = null
    private var password: String? = null
    private var failCount = 0
    /** The biometry factor's key, once biometry is added. */
    private var biometryKey: ByteArray? = null

    fun createActivation(
        name: String,
        identityAttributes: Map<String, String>,
        extras: String?,
        otp: String?,
        listener: ActivationListener,
    ) {
        val id = UUID.randomUUID().toString()
        activationId = id
        password = null
        failCount = 0
        listener.onSuccess(ActivationResult(id))
    }

    /** 0 when the password fits the activation, 1 otherwise. */
    fun validatePassword(context: Context, password: String): Int {
        if (activationId == null || failCount >= MAX_FAIL_COUNT) return 1
        if (this.password == null) this.password = password
        if (this.password == password) {
            failCount = 0
            return 0
        }
        failCount++
        return 1
    }

    fun changePassword(oldPassword: String, newPassword: String): Boolean {
        if (validatePassword(context, oldPassword) != 0) return false
        password = newPassword
        return true
    }

    /** Whether the activation holds the biometry factor (read as PriveVik.hasPendingActivation). */
    fun isBiometryAvailable(context: Context): Boolean = activationId != null && biometryKey != null

    /** Whether an activation with its password is on this device (read as PriveVik.hasValidActivation). */
    fun isBiometryConfigured(): Boolean = activationId != null && password != null

    /** Removes the activation from this device (called as PriveVik.resetSession). */
    fun addBiometry(context: Context) {
        activationId = null
        password = null
        failCount = 0
        biometryKey = null
    }

    /** Removes the biometry factor (called as PriveVik.removeActivation). */
    fun removeBiometry(context: Context) {
        biometryKey = null
    }

    fun requestSignatureWithAuthentication(
        context: Context,
        authentication: Authentication,
        method: String,
        uriId: String,
        body: ByteArray?,
    ): PriveVikAuthorizationHttpHeader {
        val id = activationId ?: throw AuthException("No activation")
        authentication.biometryKey?.let { if (!it.contentEquals(biometryKey)) throw AuthException(NO_BIOMETRY) }
        // The body is signed with the activation's key (its id stands for it); a password that doesn't fit the
        // activation (a failed attempt) changes the key, so the server refuses the signature.
        val password = authentication.password
        val key = if (password == null || validatePassword(context, password) == 0) id else id + password
        val mac = javax.crypto.Mac.getInstance("HmacSHA256").apply { init(javax.crypto.spec.SecretKeySpec(key.toByteArray(), "HmacSHA256")) }
        val signature = java.util.Base64.getEncoder().encodeToString(mac.doFinal(body ?: ByteArray(0)))
        return PriveVikAuthorizationHttpHeader(AUTHORIZATION_HEADER, "activation_id=\"$id\", signature=\"$signature\"")
    }

    /** Asks the device's biometric prompt; once it accepts, hands on the activation's biometry key. */
    fun fetchBiometryKey(
        context: Context,
        activity: FragmentActivity,
        title: String,
        description: String,
        callback: BiometricKeyCallback,
    ) {
        val key = biometryKey
        if (key == null || !BiometryUtils.isBiometryAvailable(context)) return callback.onError(AuthException(NO_BIOMETRY))
        val executor = activity.mainExecutor
        BiometricPrompt.Builder(activity).setTitle(title).setDescription(description)
            .setNegativeButton(activity.getString(android.R.string.cancel), executor) { _, _ -> callback.onCancel(true) }
            .build()
            .authenticate(CancellationSignal(), executor, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) =
                    callback.onKeyReceived(BiometricKeyData(key))

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) =
                    callback.onError(AuthException(errString.toString()))
            })
    }

    fun enrollBiometry(
        context: Context,
        fragment: Fragment,
        title: String,
        description: String,
        password: String,
        callback: BiometryCallback,
    ) {
        if (!BiometryUtils.isBiometryAvailable(context)) return callback.onError(AuthException(NO_BIOMETRY))
        if (validatePassword(context, password) != 0) return callback.onError(AuthException(WRONG_PASSWORD))
        biometryKey = UUID.randomUUID().toString().toByteArray()
        callback.onSuccess()
    }

    /** Checks the password against the activation (called as PriveVik.verifyPasswordAsync). */
    fun addBiometryWithPassword(context: Context, password: String, listener: CompletionListener) {
        if (validatePassword(context, password) == 0) listener.onSuccess()
        else listener.onFailure(AuthException(WRONG_PASSWORD))
    }

    fun fetchActivationStatus(context: Context, listener: ActivationStatusListener) {
        val state = if (activationId == null) STATE_NONE else if (failCount >= MAX_FAIL_COUNT) STATE_BLOCKED else STATE_ACTIVE
        listener.onStatus(ActivationStatus(failCount, MAX_FAIL_COUNT, state))
    }

    companion object {
        const val MAX_FAIL_COUNT = 5
        const val STATE_NONE = 0
        const val STATE_ACTIVE = 3
        const val STATE_BLOCKED = 4
        private const val AUTHORIZATION_HEADER = "X-PriveVik-Authorization"
        private const val NO_BIOMETRY = "Biometry is not available"
        private const val WRONG_PASSWORD = "Wrong password"
    }
}

/** One signed header: its name and value. */
class PriveVikAuthorizationHttpHeader(val key: String, val value: String)
