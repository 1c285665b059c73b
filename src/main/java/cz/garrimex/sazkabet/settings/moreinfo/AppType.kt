/*
 * Enumerates the apps offered as buttons on the more-info screen.
 */
package cz.garrimex.sazkabet.settings.moreinfo

enum class AppType {
    GARRIMEX_ONLINE,
    GARRIMEX_HRY,
}
