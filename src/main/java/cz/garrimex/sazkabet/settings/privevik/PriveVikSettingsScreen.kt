/*
 * Renders the settings column from a PriveVikState: a main switch, an optional action button, and
 * optional biometry and startup switches. Controls only report through callbacks and never change
 * state here, so a switch moves only after the caller updates state. The first two switch
 * callbacks drop the new checked value, while the startup switch passes it on.
 */
package cz.garrimex.sazkabet.settings.privevik

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.biometric.BiometricType
import settings.common.SettingsButton
import app.compose.components.SwitchWithText
import resources.R
import theme.R as ThemeR

@Composable
fun PriveVikSettingsScreen(
    state: PriveVikState,
    modifier: Modifier = Modifier,
    onFirstToggle: () -> Unit = {},
    onAction: () -> Unit = {},
    onSecondToggle: () -> Unit = {},
    onThirdToggle: (Boolean) -> Unit = {}
) {
    // Every child is spaced by the theme's spacing dimension.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = ThemeR.dimen.spacing))
    ) {
        SwitchWithText(
            text = stringResource(id = R.string.first_toggle_title),
            checked = state.enabled,
            onCheckedChange = { onFirstToggle() }
        )
        // Depends on canRemoveActivation rather than enabled, so the button can show while the first
        // switch is off.
        if (state.canRemoveActivation)
            SettingsButton(stringResource(id = R.string.action_button_title)) {
                onAction()
            }
        // The biometry switch is shown only when biometry is non-null, and its title follows the
        // biometry type.
        state.biometry?.let { biometry ->
            SwitchWithText(
                text = stringResource(id = biometryTitle(biometry.biometryType)),
                checked = biometry.enabled,
                onCheckedChange = { onSecondToggle() }
            )
        }
        // A null openOnStartup hides the startup switch.
        state.openOnStartup?.let { openOnStartup ->
            SwitchWithText(
                text = stringResource(id = R.string.third_toggle_title),
                checked = openOnStartup.enabled,
                onCheckedChange = { onThirdToggle(it) }
            )
        }
    }
}

// Title of the biometry switch for the given biometry type.
private fun biometryTitle(biometryType: BiometricType): Int = when (biometryType) {
    // Any type other than fingerprint or face gets the default title.
    BiometricType.FINGERPRINT -> R.string.biometry_fingerprint_title
    BiometricType.FACE -> R.string.biometry_face_title
    else -> R.string.biometry_default_title
}
