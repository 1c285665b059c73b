/*
 * Lists subscription channels with their wire codes, which EntitySubscription puts at the start of
 * its key.
 */
package subscription3

enum class SubscriptionChannel(val wireValue: String) {

    EVENT_ALL("SEVALL"),
    EVENT("sEVENT"),
    EVENT_DESCENDANTS("SEVENT"),
    EVENT_MARKET("sEVMKT"),
    EVENT_MARKET_DESCENDANTS("SEVMKT"),
    MARKET_HANDICAP("sMHCAP"),
    SELECTION("sSELCN"),
    PRICE("sPRICE"),
    SCORE("sSCORE"),
    CLOCK("sCLOCK"),
    UNKNOWN("");
}
