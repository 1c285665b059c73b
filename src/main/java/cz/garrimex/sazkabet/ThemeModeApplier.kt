/*
 * Maps each emitted ThemeMode to the matching AppCompat night mode and sets it as the app-wide
 * default. App collects the theme flow into this object.
 */
package cz.garrimex.sazkabet

import androidx.appcompat.app.AppCompatDelegate
import cz.garrimex.sazkabet.settings.theme.ThemeMode
import kotlinx.coroutines.flow.FlowCollector

internal object ThemeModeApplier : FlowCollector<ThemeMode> {
    override suspend fun emit(value: ThemeMode) {
        applyThemeMode(value)
    }

    suspend fun applyThemeMode(themeMode: ThemeMode) {
        val nightMode = when (themeMode) {
            ThemeMode.FOLLOW_SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            ThemeMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            ThemeMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
        }
        // AppCompat recreates running activities when this value changes.
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }
}
