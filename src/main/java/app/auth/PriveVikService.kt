/*
 * Exposes activation, PIN and password checks, biometry setup and request signing on top of a
 * PriveVikSDK instance and an Android Context. Listener-based SDK operations become suspend
 * functions that return the listener's result or throw the reported error, while synchronous SDK
 * calls are forwarded directly. The stored context serves most calls, but biometric prompts take
 * their context and UI host from BiometricPromptData or PromptData.
 */
package app.auth

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import app.biometric.ActivationInfo
import app.biometric.PinStrength
import app.privevik.buildAuthParams
import biometry.BiometricKeyCallback
import biometry.BiometricKeyData
import biometry.BiometryCallback
import com.braladex.android.passphrasemeter.PasswordTester
import exception.AuthException
import io.getlime.security.privevik.core.ActivationStatus
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import listener.ActivationListener
import listener.ActivationResult
import listener.ActivationStatusListener
import listener.CompletionListener
import passwordexceptions.PasswordTestException
import io.getlime.security.privevik.sdk.PriveVikSDK
import sdk.Authentication

/**
 * Wraps PriveVikSDK callbacks as suspend functions; each listener path resumes its continuation
 * exactly once, since a second resume throws IllegalStateException.
 */
class PriveVikService(
    private val priveVikSDK: PriveVikSDK,
    private val context: Context
) {

    /**
     * Creates an activation named after deviceName, with auth parameters built from playerId and
     * sessionToken and null for the two further arguments; the ActivationResult is dropped, so
     * callers see only completion or the thrown error.
     */
    suspend fun activate(playerId: String, sessionToken: String): Unit = suspendCoroutine { continuation ->
        priveVikSDK.createActivation(
            deviceName,
            buildAuthParams(playerId, sessionToken),
            null,
            null,
            object : ActivationListener {
                override fun onSuccess(response: ActivationResult) {
                    continuation.resume(Unit)
                }

                override fun onFailure(t: Throwable) {
                    continuation.resumeWithException(t)
                }
            })
    }

    /**
     * Returns WRONG_PIN when the tester can't score the PIN, WEAK_PIN when it finds a weakness,
     * otherwise STRONG_PIN.
     */
    fun testPinStrength(pin: String): PinStrength {
        try {
            val result = PasswordTester.getInstance().testString(pin)
            if (result.hasProblems()) {
                return PinStrength.WEAK_PIN
            }
            return PinStrength.STRONG_PIN
        } catch (e: PasswordTestException) {
            return PinStrength.WRONG_PIN
        }
    }

    fun verifyPassword(password: String): Boolean {
        // The SDK reports validation as an integer code; only 0 is taken as a match, and every
        // other code yields false.
        return priveVikSDK.validatePassword(context, password) == 0
    }

    fun changePassword(oldPassword: String, newPassword: String): Boolean {
        return priveVikSDK.changePassword(oldPassword, newPassword)
    }

    /**
     * The annotation only silences lint's API-level warning; nothing here checks Build.VERSION
     * before the SDK call.
     */
    @SuppressLint("NewApi")
    fun isBiometryAvailable(): Boolean {
        return priveVikSDK.isBiometryAvailable(context)
    }

    fun isBiometryConfigured(): Boolean {
        return priveVikSDK.isBiometryConfigured()
    }

    fun addBiometry() {
        priveVikSDK.addBiometry(context)
    }

    @SuppressLint("NewApi")
    fun removeBiometry() {
        priveVikSDK.removeBiometry(context)
    }

    fun signRequest(
        password: String?,
        biometry: ByteArray?,
        method: String,
        urlPath: String,
        request: String
    ): Map<String, String> {
        // Password wins when both credentials are given, so biometry is then ignored; with
        // neither, IllegalStateException is thrown before the SDK is called. The request body is
        // signed as its UTF-8 bytes, which is Kotlin's default for toByteArray.
        val authentication = when {
            password != null -> Authentication.withPassword(password)
            biometry != null -> Authentication.withBiometry(biometry)
            else -> throw IllegalStateException("Invalid request signature, password or biometry must not be null")
        }
        // The signature is computed for the given request method.
        val signature = priveVikSDK.requestSignatureWithAuthentication(
            context,
            authentication,
            method,
            urlPath,
            request.toByteArray()
        )
        // The result is a one-entry map from the signature's key to its value.
        return mapOf(signature.key to signature.value)
    }

    /**
     * Runs the SDK's biometric prompt in the given activity and returns the key bytes once the
     * user authenticates; an SDK error is thrown as the AuthException itself.
     */
    suspend fun fetchBiometryKey(data: BiometricPromptData): ByteArray =
        suspendCoroutine { continuation ->
            priveVikSDK.fetchBiometryKey(
                data.context,
                data.activity,
                data.title,
                data.description,
                object : BiometricKeyCallback {
                    override fun onKeyReceived(biometricKeyData: BiometricKeyData) {
                        continuation.resume(biometricKeyData.keyBytes())
                    }

                    override fun onError(error: AuthException) {
                        continuation.resumeWithException(error)
                    }

                    // userCancel is not inspected, so a cancel by the user and one from elsewhere
                    // both reach the caller as the same CancellationException.
                    override fun onCancel(userCancel: Boolean) {
                        continuation.resumeWithException(CancellationException())
                    }
                })
        }

    /**
     * Enrolls biometry through a prompt hosted by data.fragment and passes data.password along;
     * success returns Unit and an SDK error is thrown as AuthException.
     */
    suspend fun enrollBiometry(data: PromptData): Unit = suspendCoroutine { continuation ->
        priveVikSDK.enrollBiometry(
            data.context,
            data.fragment,
            data.title,
            data.description,
            data.password,
            object : BiometryCallback {
                override fun onSuccess() {
                    continuation.resume(Unit)
                }

                override fun onError(error: AuthException) {
                    continuation.resumeWithException(error)
                }
            })
    }

    /**
     * Returns true on success; a failure is thrown rather than returned, so false is never
     * produced.
     */
    suspend fun addBiometryWithPassword(password: String): Boolean = suspendCoroutine { continuation ->
        priveVikSDK.addBiometryWithPassword(context, password, object : CompletionListener {
            override fun onSuccess() {
                continuation.resume(true)
            }

            override fun onFailure(t: Throwable) {
                continuation.resumeWithException(t)
            }
        })
    }

    /**
     * Copies failCount, maxFailCount and state from the SDK's ActivationStatus into an
     * ActivationInfo.
     */
    suspend fun getActivationStatus(): ActivationInfo =
        suspendCoroutine { continuation ->
            priveVikSDK.fetchActivationStatus(context, object : ActivationStatusListener {
                override fun onStatus(activationStatus: ActivationStatus) {
                    continuation.resume(
                        ActivationInfo(
                            activationStatus.failCount,
                            activationStatus.maxFailCount,
                            activationStatus.state
                        )
                    )
                }

                override fun onFailure(t: Throwable) {
                    continuation.resumeWithException(t)
                }
            })
        }

    /**
     * Recomputed from Build on each read; this is the name that activate sends.
     */
    private val deviceName: String
        get() {
            // Locale.ROOT keeps the uppercasing the same under every device locale, so the
            // contains check below compares consistently.
            val manufacturer = Build.MANUFACTURER.uppercase(Locale.ROOT)
            val model = Build.MODEL.uppercase(Locale.ROOT)
            // The manufacturer is prefixed only if the model lacks it: manufacturer "Abc" with
            // model "Abc 10" gives "ABC 10", and with model "10" it also gives "ABC 10".
            return if (model.contains(manufacturer)) {
                model
            } else {
                "$manufacturer $model"
            }
        }
}
