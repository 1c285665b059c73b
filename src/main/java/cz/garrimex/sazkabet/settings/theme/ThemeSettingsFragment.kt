/*
 * Shows the theme screen, feeding it the view model's state and sending each selection to
 * onThemeChanged.
 */
package cz.garrimex.sazkabet.settings.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle

class ThemeSettingsFragment : ThemeSettingsFragmentBase() {

    private val viewModel by viewModels<ThemeSettingsViewModel>()

    @Composable
    override fun ComposeScreen() {
        // Collects only while the lifecycle is at least STARTED.
        val themes by viewModel.state.collectAsStateWithLifecycle()

        ThemeScreen(
            themes = themes,
            onSelect = viewModel::onThemeChanged
        )
    }

}
