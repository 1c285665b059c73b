/*
 * Request body for changing consent status; locale is fixed at cs-CZ and callers cannot set it.
 */
package cz.garrimex.bravovel.model.dto

import kotlinx.serialization.Serializable
import cz.garrimex.bravovel.model.RemoteConsentStatus

@Serializable
internal data class ChangeConsentRequest(
    private val status: RemoteConsentStatus,
) {
    private val locale: String = "cs-CZ"
}
