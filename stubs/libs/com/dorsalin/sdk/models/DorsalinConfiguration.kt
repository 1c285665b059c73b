// Stand-in for the Dorsalin push/engagement tracking SDK's configuration (not served here), written
// from its one caller, tracking.TrackingModule.provideDorsalinConfiguration.
package com.dorsalin.sdk.models

data class DorsalinConfiguration(
    val projectToken: String,
    val authorization: String,
    val baseURL: String,
    val automaticSessionTracking: Boolean,
    val automaticPushNotification: Boolean,
    val defaultProperties: Map<String, Any> = emptyMap()
)
