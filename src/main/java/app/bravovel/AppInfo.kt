package app.bravovel

/**
 * How the app names itself to the consent service.
 */
data class AppInfo(
    val appName: String,
    val packageId: String,
    val appVersion: String,
    val deviceName: String,
)
