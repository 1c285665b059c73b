/*
 * Groups the app id, version name and each tracker's configuration into one value.
 */
package app.tracking.config

data class TrackingConfiguration(
    val appId: String,
    val versionName: String,
    val atiConfiguration: AtiConfiguration,
    val dorsalinConfiguration: DorsalinConfiguration,
    val smartlookConfiguration: SmartlookConfiguration,
    val appsFlyerConfiguration: AppsFlyerConfiguration
)
