package cz.garrimex.sazkabet.settings.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import settings.common.SettingsButton
import design.dimens
import resources.SettingsIcons
import resources.ThemeStrings
import ui.theme.AppTheme

@Composable
internal fun SettingsScreen(
   items: List<SettingsItem>,
   modifier: Modifier = Modifier,
   onSelect: (Type) -> Unit = {}
) {
   Column(
      modifier = modifier.fillMaxSize(),
      verticalArrangement = Arrangement.spacedBy(dimensionResource(dimens.columnSpacing)),
      horizontalAlignment = Alignment.Start,
   ) {
      // Items render top to bottom in list order, spaced by columnSpacing.
      items.forEach {
         when (it) {
            is SettingsItem.ButtonItem -> {
               SettingsButton(
                  text = stringResource(id = it.type.formatTitle()),
                  imageId = it.type.formatIcon(),
                  onClick = { onSelect(it.type) }
               )
            }
            is SettingsItem.AppVersionItem -> AppVersion(it.version)
            // No is-check here: AddressItem is matched by equality rather than by type.
            SettingsItem.AddressItem -> CompanyAddress()
         }
      }
   }
}

@Composable
private fun AppVersion(version: String, modifier: Modifier = Modifier) {
   Text(
      text = stringResource(id = ThemeStrings.appVersionText, version),
      modifier = modifier
         .fillMaxWidth()
         .padding(
            start = dimensionResource(dimens.contentPadding),
            end = dimensionResource(dimens.contentPadding),
            top = dimensionResource(dimens.topPadding)
         ),
      color = AppTheme.colors.text.secondary,
      textAlign = TextAlign.Center,
      style = AppTheme.typography.body.regular
   )
}

@Composable
private fun CompanyAddress(modifier: Modifier = Modifier) {
   Text(
      text = stringResource(id = ThemeStrings.addressText),
      modifier = modifier
         .fillMaxWidth()
         .padding(dimensionResource(dimens.contentPadding)),
      color = AppTheme.colors.text.tertiary,
      textAlign = TextAlign.Center,
      style = AppTheme.typography.body.small
   )
}

@Composable
private fun Type.formatTitle() = when (this) {
   Type.BET_SLIP -> ThemeStrings.jalveDorTitle
   Type.POWER_AUTH -> ThemeStrings.priveVikTitle
   Type.NOTIFICATIONS -> ThemeStrings.notificationsTitle
   Type.CONSENTS -> ThemeStrings.consentsTitle
   Type.MORE_INFO -> ThemeStrings.moreInfoTitle
   Type.THEME -> ThemeStrings.themeTitle
}

@Composable
private fun Type.formatIcon() = when (this) {
   Type.BET_SLIP -> SettingsIcons.jalveDor
   Type.POWER_AUTH -> SettingsIcons.priveVik
   Type.NOTIFICATIONS -> SettingsIcons.notifications
   Type.CONSENTS -> SettingsIcons.consents
   Type.MORE_INFO -> SettingsIcons.moreInfo
   Type.THEME -> SettingsIcons.theme
}
