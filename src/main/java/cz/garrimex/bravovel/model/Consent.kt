/*
 * Holds one purpose's consent status, enabled flag defaulting to true, and links.
 */
package cz.garrimex.bravovel.model

data class Consent(
    val purpose: Purpose,
    val status: LocalConsentStatus,
    val enabled: Boolean = true,
    val moreInfoLink: String,
    val dataReceiversLink: String,
)
