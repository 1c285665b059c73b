/*
 * Holds the AppsFlyer developer key and a debug flag.
 */
package app.tracking.config

data class AppsFlyerConfiguration(
    val devKey: String,
    val debugEnabled: Boolean
)
