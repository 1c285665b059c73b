/*
 * Carries the password, context, fragment host and prompt text that enrollBiometry passes to the
 * SDK.
 */
package app.auth

import android.content.Context
import androidx.fragment.app.Fragment

class PromptData(
    val password: String,
    val context: Context,
    val fragment: Fragment,
    val title: String,
    val description: String
)
