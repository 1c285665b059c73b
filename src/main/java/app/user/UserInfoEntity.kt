/*
 * Gathers a player's verification flags, registration and activity dates and value tier; every
 * field is optional and defaults to null.
 */
package app.user

import java.time.LocalDateTime

data class UserInfoEntity(
    var playerId: String? = null,
    var registrationDate: LocalDateTime? = null,
    var emailVerified: Boolean? = null,
    var paymentVerified: Boolean? = null,
    var garriRioVerified: Boolean? = null,
    var personalDataVerified: Boolean? = null,
    var posPersonalDataVerified: Boolean? = null,
    var scanPersonalDataVerified: Boolean? = null,
    val lastDepositDate: LocalDateTime? = null,
    val lastLoginDate: LocalDateTime? = null,
    val cddVerified: Boolean? = null,
    val lastBetDate: LocalDateTime? = null,
    val customerValueTier: CustomerValueTier? = null,
) {
    /**
     * Declared outside the constructor, so copy(), equals(), hashCode() and toString() ignore it;
     * it starts at 1.
     */
    var sequence = 1L
    companion object
}
