/*
 * Carries the user and the balance-visibility flag that the side navigation header is filled from.
 */
package sidenav

import user.session.User

data class SideNavConfig(
    val user: User,
    val shouldShowBalance: Boolean
)
