/*
 * Compliance CDD reasons, levels one to four plus UNKNOWN, converted to and from JSON by a custom
 * serializer.
 */
package playerdetails

import kotlinx.serialization.Serializable
import serializer.PlayerComplianceTrackingCDDReasonSerializer

@Serializable(with = PlayerComplianceTrackingCDDReasonSerializer::class)
enum class ComplianceCddReason {
    CDD_LEVEL1,
    CDD_LEVEL2,
    CDD_LEVEL3,
    CDD_LEVEL4,
    UNKNOWN
}
