/*
 * Enumerates the information pages the more-info screen opens in a webview.
 */
package cz.garrimex.sazkabet.settings.moreinfo

enum class LinkType {
    GAME_PLANS,
    RULES,
    GAMING_LIMITS,
    RESPONSIBLE_GAMING,
}
