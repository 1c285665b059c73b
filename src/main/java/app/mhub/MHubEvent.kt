/*
 * Immutable analytics event data, converted into an API request by MHubSdk.
 */
package app.mhub

data class MHubEvent(
    val eventName: String,
    val eventLabel: String,
    val eventProperty1: String?,
    val appId: String,
    val screenName: String,
    val authKey: String
)
