/*
 * Holds an account's status flags as decoded with kotlinx.serialization: each PascalCase JSON key
 * maps to a camelCase property through SerialName, and every property is a nullable enum with its
 * own custom serializer and no default value.
 */
package playerdetails

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountStatus(
    @SerialName("LimitedAccountTypeStatus")
    val limitedAccountTypeStatus: LimitedAccountTypeStatus?,
    @SerialName("PlayerComplianceTrackingCDDStatus")
    val playerComplianceTrackingCDDStatus: ComplianceCddStatus?,
    @SerialName("PlayerComplianceTrackingCDDReason")
    val playerComplianceTrackingCDDReason: ComplianceCddReason?,
    @SerialName("AccountTerminationStatus")
    val accountTerminationStatus: TerminationStatus?,
    @SerialName("AccountTerminationSuspensionReason")
    val accountTerminationSuspensionReason: TerminationReason?
)
