/*
 * Holds one composable lambda, kept as an object property, that draws the ticket-notifications
 * title in the theme's primary text colour and medium title style.
 */
package cz.garrimex.sazkabet.settings.notifications.ticket

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources.ThemeStrings
import ui.theme.AppTheme

internal object TicketNotificationsComposables {

    val contentLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(ThemeStrings.ticketNotificationsTitle),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.title.medium
        )
    }
}
