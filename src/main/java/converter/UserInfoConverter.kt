package converter

import app.user.UserInfoEntity
import cz.garrimex.playerinfo.model.api.PlayerInfo
import cz.garrimex.playerinfo.model.api.StatusVerification
import kotlinx.datetime.toJavaLocalDateTime

/**
 * Turns the player-info answer into the stored user-info row: a verification counts as done when
 * its date is present.
 */
class UserInfoConverter {

    fun toEntity(playerInfo: PlayerInfo): UserInfoEntity = UserInfoEntity(
        playerId = playerInfo.id,
        registrationDate = playerInfo.registrationDate?.toJavaLocalDateTime(),
        emailVerified = playerInfo.emailVerificationDate != null,
        paymentVerified = playerInfo.paymentVerificationDate != null,
        garriRioVerified = playerInfo.statusVerification == StatusVerification.VERIFIED,
        personalDataVerified = playerInfo.personalVerificationDate != null,
        posPersonalDataVerified = playerInfo.posVerificationDate != null,
        scanPersonalDataVerified = playerInfo.idVerification != null,
    )
}
