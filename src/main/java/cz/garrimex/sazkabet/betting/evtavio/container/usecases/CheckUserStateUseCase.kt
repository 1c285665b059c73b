/*
 * Watches the login state until the calling coroutine is cancelled, and runs one callback for each
 * kind of change. A logged-out first state triggers redirectLogin, a logout triggers popScreen and
 * a login triggers reloadData.
 */
package cz.garrimex.sazkabet.betting.evtavio.container.usecases

import app.user3.UserRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.scan

class CheckUserStateUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke(redirectLogin: () -> Unit, popScreen: () -> Unit, reloadData: () -> Unit) {
        // distinctUntilChanged drops repeated states, so a callback fires only when the state
        // actually changes.
        userRepository.observeIsUserLoggedIn()
            .distinctUntilChanged()
            // Compares each login state with the previous one; the first state has no predecessor
            .scan<Boolean, Boolean?>(null) { wasLoggedIn, isLoggedIn ->
                when {
                    // A logged-in first state matches no branch and triggers nothing.
                    wasLoggedIn == null && !isLoggedIn -> redirectLogin()
                    wasLoggedIn == true && !isLoggedIn -> popScreen()
                    wasLoggedIn == false && isLoggedIn -> reloadData()
                }
                // The returned state becomes wasLoggedIn for the next emission.
                isLoggedIn
            }
            .collect()
    }
}
