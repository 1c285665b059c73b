/*
 * Renders the cells of a mutual-matches table: a two-line caption, a list of parts, a score badge,
 * and a score badge followed by its parts. Each public composable takes one cell type plus an
 * optional modifier and fills the available width. All of them except the caption align their
 * content to the end. Both score composables draw the badge through the private score function.
 * The caption bolds the winning team through appendTeam.
 */
package statistics.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import resources.StringResources
import app.stats.Cell.MutualMatchesCaptionCell
import app.stats.Cell.MutualMatchesPartsCell
import app.stats.Cell.MutualMatchesScoreCell
import app.stats.Cell.MutualMatchesScoreWithPartsCell
import display.ShortDateFormatter
import velderio.codes.MatchResult2 as MatchResult
import ui.theme.AppTheme
import ui.theme.Sizes
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource

@Composable
fun mutualMatchesCaption(caption: MutualMatchesCaptionCell, modifier: Modifier = Modifier) {
    Column(modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = Sizes.space8)) {
        // The date and league are joined through the caption format. A separator and the localized
        // surface are appended only when the surface is non-null, so a null surface leaves just
        // the date and league.
        var mutualMatchesCaption = buildString {
            append(stringResource(StringResources.captionFormat, ShortDateFormatter(caption.date).format(), caption.league))
            caption.surface?.let {
                append(stringResource(StringResources.separator))
                append(it.localized())
            }
        }
        Text(
                text = mutualMatchesCaption,
                color = AppTheme.colors.text.bodySecondary,
                style = AppTheme.typography.body.regularS)

        // Both team names are joined by the same separator. Each call compares the result with its
        // own side, so HOME_WIN bolds only the home name and AWAY_WIN bolds only the away name.
        // Any other result leaves both names regular.
        var eventDisplay = AnnotatedString.Builder().apply {
            appendTeam(caption.home, caption.result, MatchResult.HOME_WIN)
            append(stringResource(StringResources.separator))
            appendTeam(caption.away, caption.result, MatchResult.AWAY_WIN)
        }.toAnnotatedString()
        Text(
                text = eventDisplay,
                color = AppTheme.colors.text.bodyPrimary,
                style = AppTheme.typography.body.mediumM)
    }
}

// The team on the winning side is shown in bold.
@Composable
private fun AnnotatedString.Builder.appendTeam(text: String, result: MatchResult, side: MatchResult) {
    // withStyle closes the bold span once the append finishes, so the separator and the other
    // team's name that follow stay unstyled.
    if (result == side) withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(text) } else append(text)
}

@Composable
fun mutualMatchesParts(parts: MutualMatchesPartsCell, modifier: Modifier = Modifier) {
    Box(modifier = modifier
        .fillMaxWidth()
        .padding(start = Sizes.space8),
        contentAlignment = Alignment.CenterEnd) {
        // An empty parts list draws nothing inside the box. Otherwise the parts are joined with
        // the default comma-and-space separator inside parentheses, so two parts a and b become
        // "(a, b)".
        if (parts.parts.isNotEmpty()) {
            val headers =
                    parts.parts.joinToString(prefix = "(", postfix = ")")
            Text(
                    text = headers,
                    modifier = Modifier.padding(end = Sizes.space8),
                    color = AppTheme.colors.text.bodyPrimary,
                    style = AppTheme.typography.body.regularS)
        }
    }
}

@Composable
fun mutualMatchesScore(score: MutualMatchesScoreCell, modifier: Modifier = Modifier) {
    Box(modifier = modifier
        .fillMaxWidth()
        .padding(start = Sizes.space8),
        contentAlignment = Alignment.CenterEnd) {
        // The score string is shown as the inverse-colored badge, pushed to the end of the row by
        // the box alignment.
        score(score.score)
    }
}

@Composable
fun mutualMatchesScoreWithParts(score: MutualMatchesScoreWithPartsCell, modifier: Modifier = Modifier) {
    Row(modifier = modifier
        .fillMaxWidth()
        .padding(start = Sizes.space8),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically) {
        score(score.score)

        // The spacer is added even when there are no parts, so in that case the badge sits space4
        // away from the row's end.
        Spacer(modifier = Modifier.width(Sizes.space4))

        // This builds the same parenthesized list as mutualMatchesParts and follows the badge
        // within the end-arranged row.
        if (score.parts.isNotEmpty()) {
            val headers =
                    score.parts.joinToString(prefix = "(", postfix = ")")
            Text(
                    text = headers,
                    modifier = Modifier.padding(end = Sizes.space8),
                    color = AppTheme.colors.text.bodyPrimary,
                    style = AppTheme.typography.body.regularS)
        }
    }
}

@Composable
private fun score(text: String, modifier: Modifier = Modifier) {
    // The background is applied before the padding, so the rounded inverse fill also covers the
    // horizontal padding around the text.
    Text(text = text,
            modifier = modifier
                .background(AppTheme.colors.surface.inverse, RoundedCornerShape(Sizes.space4))
                .padding(horizontal = Sizes.space4),
            color = AppTheme.colors.text.inverse,
            style = AppTheme.typography.label.medium)
}
