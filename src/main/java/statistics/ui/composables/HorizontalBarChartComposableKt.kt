/*
 * Draws one statistics row: a caption on the left and a horizontal bar on the right, each taking
 * half the width. HorizontalBarChart turns the chart's Outcome into caption text through
 * formatChartCaption and hands the value, fraction and color to AnimatedBar. AnimatedBar waits
 * briefly, then grows a colored bar from zero to its fraction over a fixed tween. It measures the
 * bar's pixel width so the value label can sit either inside the bar's end or just past it.
 */
package statistics.ui.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import ui.theme.AppTheme
import ui.theme.Sizes
import kotlinx.coroutines.delay
import resources.R
import app.stats.ChartColor
import app.stats.HorizontalBarChart
import app.stats.Outcome
import kotlin.time.Duration.Companion.milliseconds

/**
 * Pause before the bar starts growing after it first appears.
 */
private val SHORT_DURATION_MS = 100.milliseconds
/**
 * Length of the tween that grows the bar to its fraction.
 */
private val LONG_DURATION_MS = 500.milliseconds
/**
 * Sample rows with fractions 0.5, 0 and 0.7 that cover both team-name and tie captions; the zero
 * row takes the label path that does not depend on a measured width.
 */
private val sampleCharts = listOf(
    HorizontalBarChart("1", 0.5f, Outcome.TeamName("Sparta"), ChartColor.COLOR_1),
    HorizontalBarChart("0", 0f, Outcome.Tie, ChartColor.COLOR_2),
    HorizontalBarChart("4", 0.7f, Outcome.TeamName("Slavia"), ChartColor.COLOR_3)
)
@Composable
fun HorizontalBarChart(
    chart: HorizontalBarChart,
    modifier: Modifier = Modifier,
    isVisible: Boolean = LocalInspectionMode.current
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface.primary)
            .padding(horizontal = Sizes.space16, vertical = Sizes.space8),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        val title = formatChartCaption(chart.caption)
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.text.bodyPrimary,
            style = AppTheme.typography.body.mediumM
        )
        AnimatedBar(
            text = chart.value,
            fraction = chart.progress,
            color = chart.color,
            modifier = Modifier.weight(1f),
            visible = isVisible
        )
    }
}
@Composable
private fun formatChartCaption(caption: Outcome): String =
    when (caption) {
        is Outcome.TeamName -> caption.value
        // Only team names come from the data; the other outcomes resolve to localized strings, so
        // this must stay a composable.
        Outcome.Wins -> stringResource(R.string.statistics_wins)
        Outcome.Losses -> stringResource(R.string.statistics_losses)
        Outcome.Tie -> stringResource(R.string.statistics_tie)
    }
@Composable
private fun AnimatedBar(
    text: String,
    fraction: Float,
    color: ChartColor,
    modifier: Modifier = Modifier,
    visible: Boolean = LocalInspectionMode.current
) {
    // When visible starts true, as it does by default in inspection mode, the animation target is
    // the full fraction from the first frame, so the bar is drawn at its final width with no
    // growth.
    var animationStarted by remember { mutableStateOf(visible) }
    // Starting at 1 when already visible lets the label show before the first measurement arrives;
    // otherwise 0 hides it until the bar has been laid out.
    var boxWidth by remember { mutableIntStateOf(if (visible) 1 else 0) }
    val animatedWidth by animateFloatAsState(
        targetValue = if (animationStarted) fraction else 0f,
        animationSpec = tween(
            durationMillis = LONG_DURATION_MS.inWholeMilliseconds.toInt()
        )
    )
    // Size of the label as last laid out, including its horizontal padding, used to right-align it
    // inside wide bars.
    var textSize by remember { mutableStateOf(IntSize.Zero) }
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .height(16.dp)
                .background(
                    color = AppTheme.colors.surface.secondary,
                    shape = RoundedCornerShape(Sizes.space4)
                ),
        contentAlignment = Alignment.CenterStart
    ) {
        // Inner bar whose width is animatedWidth times the track width; for example, a 300 px
        // track with fraction 0.7 ends at 210 px, and that value is stored in boxWidth.
        Box(
            modifier = Modifier
                .onGloballyPositioned { coordinates -> boxWidth = coordinates.size.width }
                .background(
                    color = toColor(color),
                    shape = RoundedCornerShape(Sizes.space4)
                )
                .fillMaxHeight()
                .fillMaxWidth(animatedWidth)
        )
        // A zero fraction gives a zero-width bar, so that case is allowed through explicitly,
        // letting a 0 value still show its label at the track's start.
        AnimatedVisibility(visible = (boxWidth > 0 || fraction == 0f) && animationStarted) {
            Text(
                text = text,
                modifier = Modifier
                    .onGloballyPositioned { coordinates -> textSize = coordinates.size }
                    // Wide bars carry the label at their end, narrow ones get it right after the bar.
                    .offset {
                        // Worked example: with a 210 px bar and a 40 px label, the label starts at
                        // 170 px; with fraction 0.05 on a 300 px track, it starts at 15 px, just
                        // after the bar.
                        IntOffset(if (fraction > 0.1f) boxWidth - textSize.width else boxWidth, 0)
                    }
                    .padding(horizontal = Sizes.space8),
                color = AppTheme.colors.text.onAction,
                style = AppTheme.typography.body.regularS
            )
        }
    }
    // Let the bar grow shortly after it first appears.
    LaunchedEffect(Unit) {
        // Flipping animationStarted after this delay changes the animateFloatAsState target from 0
        // to the fraction, which runs the 500 ms growth; the Unit key runs this once per entry
        // into composition.
        delay(SHORT_DURATION_MS)
        animationStarted = true
    }
}
