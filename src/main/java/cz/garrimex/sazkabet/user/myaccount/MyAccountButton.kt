/*
 * Names the buttons of the account grid; ButtonAppearance maps each one to its title and icon.
 */
package cz.garrimex.sazkabet.user.myaccount

enum class MyAccountButton {
    MY_TICKETS,
    CONTESTS,
    STATS,
    SETTINGS
}
