/*
 * Looks up the stored user, then fetches that player's exclusion from the panic button; any thrown
 * exception yields null.
 */
package app.events

import app.panic.PanicButton
import app.elroro.ExclusionStatus
import app.user3.UserRepository

class CheckUserExclusionUseCase(
    private val userRepository: UserRepository,
    private val panicButton: PanicButton,
) {
    suspend operator fun invoke(): ExclusionStatus? {
        return runCatching {
            val userDto = userRepository.getUser()
            // A null id or token still reaches the request as an empty string.
            val playerId = userDto.playerId ?: ""
            val bearerToken = userDto.token ?: ""
            val playerExclusion = panicButton.getPlayerExclusion(playerId = playerId, sessionToken = bearerToken)

            playerExclusion
        }.getOrNull()
    }
}
