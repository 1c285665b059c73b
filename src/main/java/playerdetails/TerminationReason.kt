/*
 * Account termination or suspension reason, PERSONAL_REASONS or UNKNOWN, handled by a custom
 * serializer.
 */
package playerdetails

import kotlinx.serialization.Serializable
import serializer.AccountTerminationSuspensionReasonSerializer

@Serializable(with = AccountTerminationSuspensionReasonSerializer::class)
enum class TerminationReason {
    PERSONAL_REASONS,
    UNKNOWN
}
