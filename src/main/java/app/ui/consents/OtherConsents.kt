/*
 * Shows a titled consents section: a heading above a tinted panel that holds a description and a
 * line ending in a clickable link. composeWebLink builds that line, wrapping the label in a
 * LinkAnnotation.Clickable whose listener calls the onWebLinkClick callback passed in to
 * OtherConsents. What a tap does is decided by the caller; this code only renders the text and
 * forwards the tap.
 */
package app.ui.consents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.material3.Text
import ui.theme.AppTheme
import ui.theme.Sizes
import resources.ThemeStrings

@Composable
fun OtherConsents(
    onWebLinkClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    Column(
        modifier,
        Arrangement.Top,
        Alignment.Start,
    ) {

        // The start padding of space16 matches the panel's inner padding, so the title lines up
        // with the panel text.
        Text(
            text = stringResource(ThemeStrings.otherConsentsTitle),
            modifier = Modifier.padding(start = Sizes.space16),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.title.medium
        )

        Spacer(Modifier.height(Sizes.space8))

        // Background comes before padding in the chain, so the tint also fills the padded area.
        Column(
            Modifier
                .background(AppTheme.colors.surface.surface2)
                .padding(Sizes.space16),
            Arrangement.Top,
            Alignment.Start,
        ) {

            Text(
                text = stringResource(ThemeStrings.otherConsentsDescription),
                color = AppTheme.colors.text.bodyTertiary,
                style = AppTheme.typography.body.regularM
            )

            Spacer(Modifier.height(Sizes.space8))

            Text(
                text = composeWebLink(onWebLinkClick),
                color = AppTheme.colors.text.secondary,
                style = AppTheme.typography.body.regularS
            )
        }

    }

}

/**
 * Must be composable because it reads string resources. The string is rebuilt on each
 * recomposition, with the prefix as plain text followed by the underlined label.
 */
@Composable
private fun composeWebLink(onLinkClicked: () -> Unit): AnnotatedString {

    val clickableText = buildAnnotatedString {

        append(stringResource(ThemeStrings.webLinkPrefix))
        // Underlined clickable part that invokes the callback
        withLink(
            LinkAnnotation.Clickable(
                tag = stringResource(ThemeStrings.webLinkLabel),
                styles = TextLinkStyles(SpanStyle(textDecoration = TextDecoration.Underline)),
                linkInteractionListener = { onLinkClicked() },
            )
        ) {
            // Only text appended inside withLink is clickable, so the prefix stays plain text.
            append(stringResource(ThemeStrings.webLinkLabel))
        }
    }

    return clickableText

}
