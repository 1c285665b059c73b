/*
 * Maps a login answer onto the stored user row, then maps that row onto the signed-in user field
 * by field. toEntity and toUser list the same eleven fields, so a column added to the row must be
 * added to both.
 */
package converter

import app.user.UserEntity
import lansaro.model.LoginResponseBundle
import user.session.LoggedUser
import java.math.BigDecimal

/**
 * Turns a login answer into the stored user row and the row into the signed-in user.
 */
class UserConverter {

    /**
     * The login moment also starts the keep-alive clock, so both timestamps are the same.
     */
    fun toEntity(responseBundle: LoginResponseBundle, lastKeepAliveTimestamp: Long): UserEntity {
        // Personal details and the session token sit on the inner login answer, while the
        // compliance flag comes from the outer bundle.
        val response = responseBundle.loginResponse
        val details = response.personalDetails
        // playerId and sessionToken are forced with !!, so a login answer lacking either throws
        // NullPointerException. After the playerId check, details is smart-cast to non-null for
        // balance and bonusId. The balance is rebuilt from its text form, so a value printed as
        // 12.5 becomes BigDecimal 12.5.
        return UserEntity(
            firstName = details?.firstname,
            lastName = details?.lastname,
            currencyCode = details?.currencyCode,
            languageCode = details?.languageCode,
            playerId = details?.playerId!!,
            balance = BigDecimal(details.balance.toString()),
            loggedInTimestamp = lastKeepAliveTimestamp,
            token = response.sessionToken!!,
            lastKeepAliveTimestamp = lastKeepAliveTimestamp,
            bonusId = details.bonusId,
            complianceTrackingRequired = responseBundle.complianceTrackingRequired,
        )
    }

    /**
     * A plain copy of every stored column with no conversion.
     */
    fun toUser(entity: UserEntity): LoggedUser = LoggedUser(
        firstName = entity.firstName,
        lastName = entity.lastName,
        currencyCode = entity.currencyCode,
        languageCode = entity.languageCode,
        playerId = entity.playerId,
        balance = entity.balance,
        loggedInTimestamp = entity.loggedInTimestamp,
        token = entity.token,
        lastKeepAliveTimestamp = entity.lastKeepAliveTimestamp,
        bonusId = entity.bonusId,
        complianceTrackingRequired = entity.complianceTrackingRequired,
    )
}
