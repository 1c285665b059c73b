/*
 * Bundles the context, activity host and prompt text that fetchBiometryKey passes to the SDK.
 */
package app.auth

import android.content.Context
import androidx.fragment.app.FragmentActivity

class BiometricPromptData(
    val context: Context,
    val activity: FragmentActivity,
    val title: String,
    val description: String
)
