/*
 * Screen categories with string values; some are dotted, as in "game.detail".
 */
package app.model

public enum class ScreenType(val value: String) {
    LIST_SEARCH("list.searchresults"),
    GAME("game"),
    GAME_DETAIL("game.detail"),
    ERROR("error"),
    ACCOUNT_LOGIN("account.login"),
    ACCOUNT("account"),
    PURCHASE("purchase"),
    WELCOME("welcome"),
    LIST("list"),
    CHECKOUT("checkout"),
    OTHER("other")
}
