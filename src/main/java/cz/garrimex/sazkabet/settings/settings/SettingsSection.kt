/*
 * Each settings button section maps to its own navigation stream.
 */
package cz.garrimex.sazkabet.settings.settings

enum class SettingsSection {
    BET_SLIP,
    POWER_AUTH,
    NOTIFICATIONS,
    CONSENTS,
    THEME,
    MORE_INFO
}
