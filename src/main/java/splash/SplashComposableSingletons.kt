/*
 * Keeps two composable lambdas as properties of an object, so each is created once and then
 * reused. One draws the splash logo icon, tinted with the primary icon colour, on a faint circle
 * of that same colour. The other renders SplashScreen in the VISIBLE state.
 */
package splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.di.StringIds
import ui.resources.ColorRes
import ui.theme.AppTheme
import ui.theme.Sizes

internal object SplashComposableSingletons {
  val splashLambda1: @Composable () -> Unit = @Composable {
      // The circle uses the tint at 0.15 alpha, and the space8 padding makes it extend beyond the
      // logo.
      Icon(
          painter = painterResource(ColorRes.splashLogo),
          contentDescription = stringResource(StringIds.splashIconDescription),
          modifier = Modifier.background(
              color = AppTheme.colors.icon.primary.copy(alpha = 0.15f),
              shape = CircleShape
          ).padding(Sizes.space8),
          tint = AppTheme.colors.icon.primary
      )
  }
  val splashLambda2: @Composable () -> Unit = @Composable {
      SplashScreen(SelteMex.VISIBLE)
  }
}
