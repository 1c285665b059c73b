/*
 * Three account restriction states, encoded through a custom serializer.
 */
package lansaro.model

import kotlinx.serialization.Serializable
import serializer.PlayerLimitedAccessSerializer

@Serializable(PlayerLimitedAccessSerializer::class)
enum class AccountRestriction {
    BANNED, DECEASED, NO_RESTRICTIONS
}
