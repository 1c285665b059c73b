/*
 * Account termination status, TERMINATION_REQUESTED or UNKNOWN, handled by a custom serializer.
 */
package playerdetails

import kotlinx.serialization.Serializable
import serializer.AccountTerminationStatusSerializer

@Serializable(with = AccountTerminationStatusSerializer::class)
enum class TerminationStatus {
    TERMINATION_REQUESTED,
    UNKNOWN
}
