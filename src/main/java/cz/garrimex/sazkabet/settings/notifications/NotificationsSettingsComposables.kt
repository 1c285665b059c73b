/*
 * Holds one composable lambda that renders the localized notifications settings title, using the
 * app theme's medium title style and primary text color.
 */
package cz.garrimex.sazkabet.settings.notifications

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources.R
import ui.theme.AppTheme

object NotificationsSettingsComposables {

    val composable: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.notifications_settings_title),
            style = AppTheme.typography.title.medium,
            color = AppTheme.colors.text.primary
        )
    }
}
