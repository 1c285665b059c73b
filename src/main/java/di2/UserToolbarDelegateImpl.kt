/*
 * Derives the toolbar's LiveData from the user, preference and login-icon flows, converting each
 * flow with asLiveData.
 */
package di2

import androidx.lifecycle.asLiveData
import app.user3.PreferencesRepository
import app.user3.UserRepository
import user.session.AnonymousUser
import user.session.LoggedUser
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull

class UserToolbarDelegateImpl(
    userRepository: UserRepository,
    preferencesRepository: PreferencesRepository,
    loginIconVisibleFlowProvider: LoginIconVisibleFlowProvider,
): UserToolbarDelegate {
    /**
     * combine emits only after all three flows have emitted, and again on any later change.
     * Example: logged in, balance shown and icon flag false give tickets and balance visible but
     * the logged-in item hidden. Balance and username are never both visible.
     */
    override val toolbarMenuConfig = combine(
        userRepository.observeIsUserLoggedIn(),
        preferencesRepository.shouldShowBalanceFlow,
        loginIconVisibleFlowProvider.loginIconVisibleFlow
    ) { isLoggedIn, shouldShowBalance, isLoginIconVisible ->
        ToolbarMenuConfig(
            isTicketsVisible = isLoggedIn,
            isBalanceVisible = isLoggedIn && shouldShowBalance,
            isUsernameVisible = isLoggedIn && !shouldShowBalance,
            isLoginVisible = !isLoggedIn && isLoginIconVisible,
            isLoggedInVisible = isLoggedIn && isLoginIconVisible
        )
    }.asLiveData()

    /**
     * Anonymous users map to null and are dropped, so the LiveData keeps the last first name it
     * emitted.
     */
    override val username = userRepository.observeUser().mapNotNull { user ->
        when (user) {
            is LoggedUser -> user.firstName
            is AnonymousUser -> null
        }
    }.asLiveData()
    override val balance = userRepository.observeUserBalance().asLiveData()
}
