/*
 * Limited account type status, VERIFIED or UNKNOWN, handled by a custom serializer.
 */
package playerdetails

import kotlinx.serialization.Serializable
import serializer.LimitedAccountTypeStatusSerializer

@Serializable(with = LimitedAccountTypeStatusSerializer::class)
enum class LimitedAccountTypeStatus {
    VERIFIED,
    UNKNOWN
}
