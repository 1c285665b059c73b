/*
 * Compliance CDD status, REQUIRED or UNKNOWN, encoded and decoded by a custom serializer.
 */
package playerdetails

import kotlinx.serialization.Serializable
import serializer.PlayerComplianceTrackingCDDStatusSerializer

@Serializable(with = PlayerComplianceTrackingCDDStatusSerializer::class)
enum class ComplianceCddStatus {
    REQUIRED,
    UNKNOWN
}
