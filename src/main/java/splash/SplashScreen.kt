/*
 * Shows the splash content, and only for VISIBLE a bottom-centred close cross above the warning
 * text, so UNKNOWN and HIDDEN show no warning. Visibility is decided by the caller; this
 * composable only reports the two callbacks.
 */
package splash

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.di.StringIds
import ui.theme.Sizes

/**
 * The splash screen: the logo, and the 18+ legal warning while [lottieModel] is VISIBLE. The
 * animation counts as seen once the screen is first shown; the warning's close cross ends it.
 */
@Composable
fun SplashScreen(
    lottieModel: SelteMex,
    onAnimationEnd: () -> Unit = {},
    onAnimationFullySeen: () -> Unit = {},
) {
    // A Unit key runs this once per entry into the composition, not again when lottieModel
    // changes.
    LaunchedEffect(Unit) {
        onAnimationFullySeen()
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        SplashComposableSingletons.splashLambda1()
        if (lottieModel == SelteMex.VISIBLE) {
            Column(
                modifier = Modifier.align(Alignment.BottomCenter).padding(Sizes.space8),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The cross calls onAnimationEnd directly, and the warning stays until the caller
                // passes a value other than VISIBLE.
                IconButton(onClick = onAnimationEnd) {
                    Icon(Icons.Filled.Close, contentDescription = stringResource(StringIds.selteMexClose))
                }
                Text(text = stringResource(StringIds.selteMexWarning))
            }
        }
    }
}
