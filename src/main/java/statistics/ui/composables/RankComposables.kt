/*
 * Renders a rank number inside a circular coloured badge, centred in the full width the caller
 * gives it. A RankFormatter built from the cell supplies both the text and its colour. The badge
 * fill comes from the cell's rank metadata instead, so the text colour and the badge colour are
 * read from different sources.
 */
package statistics.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.compose.components.FontSizeRange
import app.compose.components.AutoResizeText
import app.stats.Cell.RankCell
import display.RankFormatter
import statistics.R
import otp.R as UiR
import ui.theme.AppTheme
import ui.theme.Sizes

@Composable
fun Rank(
    rank: RankCell,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxWidth(),   // fill parent width for centering
        contentAlignment = Alignment.Center   // center the text inside the Box
    ) {

        // A new formatter is built on every recomposition. It is read twice, once for the text and
        // once for its tint.
        val rankFormatter = RankFormatter(rank)
        // Modifier order matters here. The outer padding_small spaces the badge from its
        // neighbours, size fixes the badge square, and background paints a circle on that square.
        // The inner padding then insets the text from the circle's edge, and wrapContentSize lets
        // the text take its own size, centred in what remains. Moving background before the first
        // padding would also paint the margin. The font may shrink from Sizes.textSize10 down to
        // 4.sp.
        AutoResizeText(
            text = rankFormatter.formatText(),
            color = rankFormatter.tintedText(),
            fontSizeRange = FontSizeRange(
                min = 4.sp,
                max = Sizes.textSize10
            ),
            // Circular badge behind the rank number
            modifier = Modifier
                .padding(dimensionResource(UiR.dimen.padding_small))
                .size(dimensionResource(R.dimen.rank_badge_size))
                .background(rank.rankMetadata.textColor(), CircleShape)
                .padding(dimensionResource(R.dimen.rank_badge_padding))
                .wrapContentSize(),
            style = AppTheme.typography.label.medium,
            maxLines = 1,
            textAlign = TextAlign.Center,
        )
    }
}
