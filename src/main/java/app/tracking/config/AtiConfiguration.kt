/*
 * Holds ATI tracking settings, where only siteId has no default.
 */
package app.tracking.config

data class AtiConfiguration(
    val siteId: String,
    val log: String = "logc187",
    val logSsl: String = "logs1187",
    val domain: String = "xiti.com",
    val secure: Boolean = true
)
