/*
 * Holds one account-state entry: an optional blocked flag and an optional suspension reason, typed
 * through the SuspensionReason alias.
 */
package cz.garrimex.sazkabet.user.accounttermination.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import playerdetails.TerminationReason as SuspensionReason

@JsonClass(generateAdapter = true)
data class Attribute(
    @Json(name = "IS_BLOCKED")
    val isBlocked: Boolean?,

    @Json(name = "SUSPENSION_REASON")
    val suspensionReason: SuspensionReason?,
)
