package app.tracking

/**
 * The app data sent with every tracking event, built from the app id and version name (for
 * example cz.example.app and 2.5.10_WEB).
 */
data class TrackingData(
    val id: String,
    val versionName: String
) {
    /** The app id without its last segment, e.g. cz.example. */
    val domain: String get() = id.substringBeforeLast('.')

    /** The last segment of the app id, e.g. app. */
    val code: String get() = id.substringAfterLast('.')

    val siteType: String get() = "app"

    /** The channel suffix of the version name, e.g. WEB; empty when there is none. */
    val siteDivision: String get() = versionName.substringAfter('_', "")

    /** The app id with its version, e.g. cz.example.app@2.5.10_WEB. */
    val sourceAppId: String get() = "$id@$versionName"
}
