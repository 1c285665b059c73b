/*
 * Holds a user's names, locale codes, balance, token, login and keep-alive timestamps and
 * compliance flag in one record, with the id defaulting to 1.
 */
package app.user

import java.math.BigDecimal

data class UserEntity(
    val id: Long = 1L,
    val firstName: String?,
    val lastName: String?,
    val currencyCode: String?,
    val languageCode: String?,
    val playerId: String,
    val balance: BigDecimal,
    val loggedInTimestamp: Long,
    val token: String,
    val lastKeepAliveTimestamp: Long,
    val bonusId: Int?,
    val complianceTrackingRequired: Boolean,
)
