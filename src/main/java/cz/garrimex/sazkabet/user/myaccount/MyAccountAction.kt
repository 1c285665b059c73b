/*
 * Names the account actions as plain constants with no data attached.
 */
package cz.garrimex.sazkabet.user.myaccount

enum class MyAccountAction {
    FAVOURITES,
    PERSONAL_DATA,
    MY_BONUSES,
    CHANGE_PASSWORD,
    GAME_LIMITS,
    PERMANENT_EXCLUSION,
    NET_LOSS,
    TWO_FACTOR
}
