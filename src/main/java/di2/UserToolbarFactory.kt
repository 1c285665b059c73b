/*
 * Builds the toolbar's provider and delegate by hand. Each call creates a new instance, so the
 * delegate must receive the same provider that callers write to, or login-icon changes will not
 * reach the toolbar.
 */
package di2

import app.user3.PreferencesRepository
import app.user3.UserRepository

object UserToolbarFactory {
    fun createLoginIconVisibleFlowProvider(): LoginIconVisibleFlowProvider {
        return LoginIconVisibleFlowProviderImpl()
    }

    fun createUserToolbarDelegate(
        userRepository: UserRepository,
        preferencesRepository: PreferencesRepository,
        loginIconVisibleFlowProvider: LoginIconVisibleFlowProvider
    ): UserToolbarDelegate {
        return UserToolbarDelegateImpl(
            userRepository,
            preferencesRepository,
            loginIconVisibleFlowProvider
        )
    }
}
