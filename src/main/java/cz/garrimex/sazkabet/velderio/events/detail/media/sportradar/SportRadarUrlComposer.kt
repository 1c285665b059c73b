/*
 * Builds the widget page URL from the configured scheme and authority plus query parameters for
 * the event id, the widget key and light or dark mode. The mode is read again on each compose, so
 * a reload follows a theme change.
 */
package cz.garrimex.sazkabet.velderio.events.detail.media.sportradar

import android.app.UiModeManager
import android.content.Context
import android.net.Uri
import cz.garrimex.sazkabet.settings.theme.ThemeDataSource
import cz.garrimex.sazkabet.settings.theme.ThemeMode
import cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.model.SportRadarWidget
import kotlinx.coroutines.flow.first

class SportRadarUrlComposer(
    private val configuration: SportRadarConfiguration,
    private val themeDataSource: ThemeDataSource,
    private val context: Context,
) {

    private suspend fun getCurrentMode(): String {
        // first() suspends until the theme flow emits and takes only that value.
        val themeSetting = themeDataSource.currentTheme.first()
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // FOLLOW_SYSTEM with system night mode on, or an explicit DARK setting, gives dark, while
        // FOLLOW_SYSTEM with night mode off and any other setting give light.
        return if (
            (themeSetting == ThemeMode.FOLLOW_SYSTEM && uiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES)
            || themeSetting == ThemeMode.DARK
        ) "dark" else "light"
    }

    private fun SportRadarWidget.toWidgetKey(): String {
        return when (this) {
            SportRadarWidget.SCOREBOARD -> "scoreboard"
            SportRadarWidget.MATCH_TRACKER -> "lmtPlus"
        }
    }

    suspend fun compose(
        sportRadarId: String,
        widget: SportRadarWidget,
    ): String {
        return Uri.Builder()
            .scheme(configuration.scheme)
            .authority(configuration.authority)
            .appendQueryParameter("eventId", sportRadarId)
            .appendQueryParameter("widget", widget.toWidgetKey())
            .appendQueryParameter("mode", getCurrentMode())
            .build()
            .toString()
    }
}
