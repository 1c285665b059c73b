/*
 * Serializable two-value verification state; constants serialize under their own names, without
 * SerialName overrides.
 */
package cz.garrimex.playerinfo.model.api

import kotlinx.serialization.Serializable

@Serializable
enum class StatusVerification {
    VERIFIED, UNVERIFIED
}
