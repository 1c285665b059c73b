/*
 * Exposes one writable boolean state flow that gates the toolbar's login-related items.
 */
package di2

import kotlinx.coroutines.flow.MutableStateFlow

interface LoginIconVisibleFlowProvider {
    val loginIconVisibleFlow: MutableStateFlow<Boolean>
}
