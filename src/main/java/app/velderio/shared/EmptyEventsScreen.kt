/*
 * Draws a centered empty-state column: an illustration, a title, an explanatory message and a
 * tertiary action button. The caller's modifier is extended to fill the available space. Button
 * clicks go to onClick, which does nothing unless a handler is passed.
 */
package app.velderio.shared

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.compose.components.ButtonTertiary
import ui.theme.AppTheme
import ui.theme.Sizes

@Composable
fun NoEventsScreen(modifier: Modifier = Modifier, onClick: () -> Unit = ::noOp) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null content description, screen readers skip the illustration.
        Image(
            painter = painterResource(id = R.drawable.ic_no_events),
            contentDescription = null,
            modifier = Modifier.padding(Sizes.space16)
        )

        Text(
            stringResource(R.string.no_events_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(Sizes.space8),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline.medium,
            color = AppTheme.colors.text.primary
        )

        // The message gets only horizontal padding, so it sits directly under the title's bottom
        // padding.
        Text(
            stringResource(R.string.no_events_message),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Sizes.space8),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body.regularM,
            color = AppTheme.colors.text.secondary
        )

        // The label is upper-cased at runtime with Kotlin's locale-invariant uppercase(), so the
        // string resource can stay in normal case.
        ButtonTertiary(
            text = stringResource(R.string.no_events_action).uppercase(),
            onClick = onClick,
            modifier = Modifier.padding(Sizes.space16)
        )
    }
}

/**
 * Default click handler that lets callers omit onClick.
 */
private fun noOp() = Unit
