/*
 * Immutable record of a signed-in player's session, giving User a non-null token and playerId
 * along with balance, timestamps and bonus data.
 */
package user.session

import java.math.BigDecimal

data class LoggedUser(
    val firstName: String?,
    private val lastName: String?,
    private val currencyCode: String?,
    private val languageCode: String?,
    override val playerId: String,
    val balance: BigDecimal,
    val loggedInTimestamp: Long,
    override val token: String,
    private val lastKeepAliveTimestamp: Long,
    val bonusId: Int?,
    val complianceTrackingRequired: Boolean
) : User {

    /**
     * Recomputed on each read by joining both name parts with a single space.
     */
    val fullName: String
        get() = "$firstName $lastName"
}
