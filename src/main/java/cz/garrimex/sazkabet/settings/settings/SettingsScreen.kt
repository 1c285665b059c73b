/*
 * Renders the settings items top to bottom in one column and picks a composable for each item
 * kind: a tappable button per section, a centred version line and a centred address text. Button
 * titles and icons come from two lookups keyed by the section. A tap reports only the section,
 * which leaves navigation to the caller.
 */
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
   onSelect: (SettingsSection) -> Unit = {}
) {
   // spacedBy puts the gap only between neighbouring items, with none before the first or after
   // the last. An empty list still draws an empty column filling the screen.
   Column(
      modifier = modifier.fillMaxSize(),
      verticalArrangement = Arrangement.spacedBy(dimensionResource(dimens.columnSpacing)),
      horizontalAlignment = Alignment.Start,
   ) {
      items.forEach {
         when (it) {
            is SettingsItem.Button -> {
               SettingsButton(
                  text = stringResource(id = it.type.formatTitle()),
                  icon = it.type.formatIcon(),
                  onClick = { onSelect(it.type) }
               )
            }
            is SettingsItem.AppVersion -> AppVersion(it.version)
            // No is-check here: Address is matched by equality rather than by type.
            SettingsItem.Address -> CompanyAddress()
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
      style = AppTheme.typography.body.regularM
   )
}

@Composable
private fun CompanyAddress(modifier: Modifier = Modifier) {
   Text(
      text = stringResource(id = ThemeStrings.addressText),
      modifier = modifier
         .fillMaxWidth()
         .padding(dimensionResource(dimens.contentPadding)),
      color = AppTheme.colors.text.bodyTertiary,
      textAlign = TextAlign.Center,
      style = AppTheme.typography.body.regularS
   )
}

/**
 * Because this when is an expression, it must cover every section, so adding a section without a
 * title here stops compilation. BET_SLIP takes the jalveDor title and POWER_AUTH takes the
 * priveVik title.
 */
@Composable
private fun SettingsSection.formatTitle() = when (this) {
   SettingsSection.BET_SLIP -> ThemeStrings.jalveDorTitle
   SettingsSection.POWER_AUTH -> ThemeStrings.priveVikTitle
   SettingsSection.NOTIFICATIONS -> ThemeStrings.notificationsTitle
   SettingsSection.CONSENTS -> ThemeStrings.consentsTitle
   SettingsSection.MORE_INFO -> ThemeStrings.moreInfoTitle
   SettingsSection.THEME -> ThemeStrings.themeTitle
}

/**
 * This keeps the same branches as formatTitle, so a section added there also needs an icon here or
 * compilation fails.
 */
@Composable
private fun SettingsSection.formatIcon() = when (this) {
   SettingsSection.BET_SLIP -> SettingsIcons.jalveDor
   SettingsSection.POWER_AUTH -> SettingsIcons.priveVik
   SettingsSection.NOTIFICATIONS -> SettingsIcons.notifications
   SettingsSection.CONSENTS -> SettingsIcons.consents
   SettingsSection.MORE_INFO -> SettingsIcons.moreInfo
   SettingsSection.THEME -> SettingsIcons.theme
}
