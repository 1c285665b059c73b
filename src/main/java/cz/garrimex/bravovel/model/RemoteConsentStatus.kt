/*
 * Consent state in encoded form. booleanValue is true only for CONSENTED. UNKNOWN, having no
 * SerialName, encodes as its constant name.
 */
package cz.garrimex.bravovel.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RemoteConsentStatus(val booleanValue: Boolean) {
    @SerialName("consented")
    CONSENTED(true),
    @SerialName("revoked")
    REVOKED(false),
    UNKNOWN(false)
}
