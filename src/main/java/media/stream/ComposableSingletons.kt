/*
 * Holds four composable lambdas as fields of one shared object, so each piece of UI content is
 * built once and reused rather than created anew by each caller. The first fills a row with an
 * icon and a label; the other three each show one stream state.
 */
package media.stream

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import dimensions.Dimens
import resources.App2
import resources.EventTypes
import ui.theme.AppTheme

@Suppress("ObjectLiteralToLambda")
internal object ComposableSingletons {

    /**
     * Row content for a stream button. The icon has no content description, so the label, shown in
     * upper case with padding from a dimension resource, is what describes the button.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(App2.streamButtonIcon),
            contentDescription = null,
            tint = AppTheme.colors.icon.primary
        )
        Text(
            text = stringResource(EventTypes.streamButtonText).uppercase(),
            modifier = Modifier.padding(
                dimensionResource(Dimens.streamButtonTextPadding)
            )
        )
    }

    /**
     * This lambda and the two below each wrap one screen composable that takes no arguments.
     */
    val lambda2: @Composable () -> Unit = {
        StreamError()
    }

    val lambda3: @Composable () -> Unit = {
        StreamProgress()
    }

    val lambda4: @Composable () -> Unit = {
        StreamUnauthorizedUser()
    }
}
