package typography

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import ui.theme.AppTheme

/** A screen's title, centred, in the theme's title style. */
@Composable
fun TitleText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = AppTheme.colors.text.heading,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.title.medium,
    )
}

/** Body text, centred, in the theme's regular body style. */
@Composable
fun BodyText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = AppTheme.colors.text.bodyPrimary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body.regularM,
    )
}

/** A footnote under the content, in the theme's small body style. */
@Composable
fun FootnoteText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = AppTheme.colors.text.bodySecondary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body.regularS,
    )
}
