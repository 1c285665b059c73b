/*
 * Shows a biometric prompt and passes the key fetched through it to a success callback. `show`
 * cancels any prompt job still running and continues only while the lifecycle is at least RESUMED
 * and the device is on API 23 or newer. It builds the title and message from the device's biometry
 * status, then launches the key fetch in the lifecycle's coroutine scope. The single job field
 * lets each new call replace an older prompt.
 */
package app.auth.util

import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.auth.BiometricPromptData
import app.auth.PriveVikService
import app.biometric.BiometricType
import app.privevik.PriveVik
import app.user3.StringRes
import helpers.BiometryUiHelper
import coroutines.safeLaunch
import kotlinx.coroutines.Job

class BiometryDialogComposer(
    private val priveVikSDK: PriveVikService,
    private val priveVik: PriveVik
) {
    /**
     * Only the most recently launched job is kept; the next `show` call cancels it first.
     */
    private var activeDialogJob: Job? = null

    /**
     * NONE falls back to the fingerprint label, and FACE and IRIS share one label.
     */
    private fun describeBiometryType(activity: FragmentActivity): String = when (priveVik.getBiometryStatus()) {
        BiometricType.NONE, BiometricType.FINGERPRINT -> activity.getString(
            StringRes.biometryFingerprint
        )

        BiometricType.GENERIC -> activity.getString(StringRes.biometryGeneric)
        BiometricType.FACE, BiometricType.IRIS -> activity.getString(
            StringRes.biometryFace
        )
    }

    private fun buildDialogMessage(activity: FragmentActivity): String = activity.getString(
        StringRes.biometryPromptMessage,
        BiometryUiHelper.getName(priveVik.getBiometryStatus(), activity)
    )

    private fun noOpDismiss() {}

    fun show(
        activity: FragmentActivity,
        lifecycle: Lifecycle,
        onDismiss: () -> Unit = ::noOpDismiss,
        onSuccess: (ByteArray) -> Unit
    ) {
        // This cancel runs before the lifecycle check, so a call made while not resumed still
        // stops the previous prompt.
        activeDialogJob?.cancel()

        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return

        val message = buildDialogMessage(activity)
        val title = describeBiometryType(activity)

        // The biometric prompt is only shown on API 23 and newer
        if (Build.VERSION.SDK_INT >= 23) {
            // Below API 23 neither callback runs. `onDismiss` is handed to `safeLaunch` as its
            // catch handler, and the job lives in the lifecycle's scope.
            activeDialogJob = lifecycle.coroutineScope.safeLaunch(
                execute = {
                    val promptData = BiometricPromptData(activity, activity, message, title)
                    val biometricKey = priveVikSDK.fetchBiometryKey(promptData)
                    onSuccess(biometricKey)
                },
                `catch` = { onDismiss() }
            )
        }
    }
}
