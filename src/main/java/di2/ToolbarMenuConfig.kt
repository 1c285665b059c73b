/*
 * Visibility flags for each toolbar item, built by UserToolbarDelegateImpl.
 */
package di2

data class ToolbarMenuConfig(
    val isTicketsVisible: Boolean,
    val isBalanceVisible: Boolean,
    val isUsernameVisible: Boolean,
    val isLoginVisible: Boolean,
    val isLoggedInVisible: Boolean,
)
