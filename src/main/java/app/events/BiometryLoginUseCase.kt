package app.events

import app.privevik.PriveVik
import app.user3.UserRepository
import kotlinx.coroutines.flow.first

/**
 * On resume: offers the biometric quick login to a logged-out user whose device has biometry set
 * up for this app. Any failure gives null.
 */
class BiometryLoginUseCase(
    private val userRepository: UserRepository,
    private val priveVik: PriveVik,
) {
    suspend operator fun invoke(): EventBiometryLogin? = runCatching {
        val isLoggedIn = userRepository.observeIsUserLoggedIn().first()
        if (!isLoggedIn && priveVik.hasValidActivation() && priveVik.isBiometryAvailable()) EventBiometryLogin else null
    }.getOrNull()
}
