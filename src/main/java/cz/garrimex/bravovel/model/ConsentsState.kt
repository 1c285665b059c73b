/*
 * Holds all consents together with shared links and optional app and device auth keys.
 */
package cz.garrimex.bravovel.model

data class ConsentsState(
    val consents: List<Consent>,
    val accountConsentsLink: String = "",
    val moreInfoLink: String = "",
    val appAuthKey: String? = null,
    val deviceAuthKey: String? = null,
)
