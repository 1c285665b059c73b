/*
 * Holds three consent flags, each false unless set explicitly.
 */
package app.consent

internal data class UserConsents(
    val analyticsConsent: Boolean = false,
    val marketingConsent: Boolean = false,
    val thirdPartyConsent: Boolean = false
)
