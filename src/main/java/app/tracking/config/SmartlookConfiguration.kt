/*
 * Holds the single Smartlook project key.
 */
package app.tracking.config

data class SmartlookConfiguration(
    val projectKey: String
)
