/*
 * Row kinds for the settings list: section button, app version, and address.
 */
package cz.garrimex.sazkabet.settings.settings

sealed interface SettingsItem {

    data class Button(
        val type: SettingsSection
    ) : SettingsItem

    data class AppVersion(
        val version: String
    ) : SettingsItem

    data object Address : SettingsItem

}
