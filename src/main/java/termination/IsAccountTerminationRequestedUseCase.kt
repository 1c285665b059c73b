package termination

import app.user3.UserRepository

/**
 * Whether the logged player asked to have the account closed, as the player service says.
 */
class IsAccountTerminationRequestedUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(): Boolean = userRepository.isAccountTerminationRequested()
}
