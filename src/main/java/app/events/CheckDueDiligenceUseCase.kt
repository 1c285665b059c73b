package app.events

import app.user3.UserRepository
import playerdetails.ComplianceCddStatus
import playerdetails.PlayerDetailsApiClient

/**
 * After login: asks for the player's details and gives the due-diligence event when the player's
 * compliance tracking requires a due-diligence check. Any failure gives null.
 */
class CheckDueDiligenceUseCase(
    private val userRepository: UserRepository,
    private val playerDetailsApi: PlayerDetailsApiClient,
) {
    suspend operator fun invoke(): EventUserDueDiligenceVerification? = runCatching {
        val user = userRepository.getUser()
        val details = playerDetailsApi.getPlayerDetails(user.token.orEmpty(), user.playerId.orEmpty())
        val status = details.accountStatus?.playerComplianceTrackingCDDStatus
        if (status == ComplianceCddStatus.REQUIRED) EventUserDueDiligenceVerification else null
    }.getOrNull()
}
