/*
 * Holds that flow in memory, starting at true until a caller writes to it.
 */
package di2

import kotlinx.coroutines.flow.MutableStateFlow

class LoginIconVisibleFlowProviderImpl: LoginIconVisibleFlowProvider {
    override val loginIconVisibleFlow = MutableStateFlow(true)
}
