/*
 * Decodes the player-details answer and turns its optional account status into three flags. With
 * no status, every flag is false.
 */
package playerdetails

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of GetPlayerDetails: the account status flags the login checks.
 */
@Serializable
data class PlayerDetailsResponse(
    @SerialName("TempAccountStatus") val accountStatus: AccountStatus? = null,
) {
    /**
     * Only a VERIFIED limited-account status counts as valid.
     */
    val isValid: Boolean
        get() = accountStatus?.limitedAccountTypeStatus == LimitedAccountTypeStatus.VERIFIED

    val isComplianceTrackingRequired: Boolean
        get() = accountStatus?.playerComplianceTrackingCDDStatus == ComplianceCddStatus.REQUIRED

    val isAccountTerminationRequested: Boolean
        get() = accountStatus?.accountTerminationStatus == TerminationStatus.TERMINATION_REQUESTED
}
