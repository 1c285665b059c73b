/*
 * Holds the context and environment used by the trusted device repository.
 */
package trusteddevice

import android.content.Context
import appenvironment.AppEnvironment

data class TrustedDeviceConfiguration(
    val context: Context,
    val environment: AppEnvironment,
)
