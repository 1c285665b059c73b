/*
 * Draws two-sided statistic comparisons: each chart row shows a left value, a caption and a right
 * value above one track, with a left fill growing toward the start edge from the middle and a
 * right fill growing toward the end edge. DivergingBarsGroup stacks an optional centered title for
 * the group's StatisticType, then one chart per entry in list order. Captions and titles are
 * string resource ids picked by exhaustive when-mappings and resolved with stringResource. Each
 * fill animates up from zero after a short delay unless skipAnimation is set, and that flag
 * defaults to LocalInspectionMode so inspection renders show the final widths.
 */
package statistics.ui.composables

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds
import resources.StringResources
import app.stats.DivergingBarChart
import app.stats.ChartColor
import app.stats.DivergingBarChartsGroup
import app.stats.StatisticCaption
import app.stats.StatisticType
import velderio.codes.MatchPeriod
import ui.theme.AppTheme
import ui.theme.Sizes

/**
 * Pause before the fills start growing, so the first frames show an empty track.
 */
private val animationStartDelay = 100.milliseconds
/**
 * Length of the growth tween, passed to tween as whole milliseconds (500).
 */
private val animationDuration = 500.milliseconds

/**
 * Takes weight 1f inside the caller's Row, so two bars split the track into equal halves; progress
 * is the filled fraction of that half, given to fillMaxWidth, e.g. 0.8f fills 80% of one half.
 */
@Composable
private fun RowScope.AnimatedBar(
    progress: Float,
    color: Color,
    shape: RoundedCornerShape,
    alignment: Alignment,
    modifier: Modifier = Modifier,
    skipAnimation: Boolean = LocalInspectionMode.current
) {
    // When true the bar starts at its full value; otherwise it grows from zero after a short delay.
    var animationPlayed by remember { mutableStateOf(skipAnimation) }

    // The state is remembered without keys, so once the flag is true it stays true, and a later
    // change to progress animates from the current width to the new one rather than from zero.
    val animatedProgress by animateFloatAsState(
        targetValue = if (animationPlayed) progress else 0f,
        animationSpec = tween(durationMillis = animationDuration.inWholeMilliseconds.toInt())
    )

    // The outer box fills its half, and contentAlignment pins the inner fill to the side named by
    // alignment, so a shorter fill leaves its gap at the outer edge of the track.
    Box(modifier = modifier.fillMaxHeight().weight(1f), contentAlignment = alignment) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(animatedProgress)
                .background(color = color, shape = shape)
        )
    }

    // Runs once when the bar enters composition: after the delay it flips the flag, starting the
    // tween from 0 to progress; if skipAnimation already set the flag, nothing visibly changes.
    LaunchedEffect(Unit) {
        delay(animationStartDelay)
        animationPlayed = true
    }
}

/**
 * The two value texts share the header width equally by weight, while the caption takes its own
 * width plus padding between them, so a long caption narrows both values alike.
 */
@Composable
fun DivergingBarChart(
    chart: DivergingBarChart,
    modifier: Modifier = Modifier,
    skipAnimation: Boolean = LocalInspectionMode.current
) {
    val sizes = Sizes

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = chart.leftValue,
                style = AppTheme.typography.body.mediumS,
                color = AppTheme.colors.text.bodyPrimary,
                modifier = Modifier.weight(1f)
            )

            Text(
                text = chart.caption.getDivergingBarCaption(),
                style = AppTheme.typography.body.regularS,
                color = AppTheme.colors.text.bodySecondary,
                modifier = Modifier.padding(horizontal = sizes.space8)
            )

            Text(
                text = chart.rightValue,
                style = AppTheme.typography.body.mediumS,
                color = AppTheme.colors.text.bodyPrimary,
                textAlign = TextAlign.End,
                modifier = Modifier.weight(1f)
            )
        }

        Spacer(modifier = Modifier.height(sizes.space4))

        // The 8.dp track paints surface3 behind both halves, so any width a fill leaves uncovered
        // shows as the empty track.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(AppTheme.colors.surface.surface3, RoundedCornerShape(sizes.space6))
        ) {
            // RoundedCornerShape takes topStart, topEnd, bottomEnd, bottomStart, so only the outer
            // start corners are rounded; CenterEnd anchors the fill at the middle of the track so
            // it grows toward the start edge.
            AnimatedBar(
                progress = chart.leftProgress,
                color = toColor(ChartColor.COLOR_1),
                shape = RoundedCornerShape(sizes.space6, 0.dp, 0.dp, sizes.space6),
                alignment = Alignment.CenterEnd,
                skipAnimation = skipAnimation
            )

            // Mirror of the left fill: rounded only on the end corners and anchored at
            // CenterStart, so it grows from the middle toward the end edge.
            AnimatedBar(
                progress = chart.rightProgress,
                color = toColor(ChartColor.COLOR_2),
                shape = RoundedCornerShape(0.dp, sizes.space6, sizes.space6, 0.dp),
                alignment = Alignment.CenterStart,
                skipAnimation = skipAnimation
            )
        }
    }
}

@Composable
fun DivergingBarsGroup(
    group: DivergingBarChartsGroup,
    modifier: Modifier = Modifier,
    skipAnimation: Boolean = LocalInspectionMode.current
) {
    val sizes = Sizes

    // spacedBy puts 12-step gaps between the title and each chart and between charts, but not
    // before the first child or after the last.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface.surface1)
            .padding(start = sizes.space12, end = sizes.space12, top = sizes.space4, bottom = sizes.space8),
        verticalArrangement = Arrangement.spacedBy(sizes.space12),
        horizontalAlignment = Alignment.Start
    ) {
        // The title row appears only when type is non-null; a null type leaves the charts starting
        // at the top padding.
        group.type?.let {
            Text(
                text = stringResource(it.getTypeTitle()),
                style = AppTheme.typography.body.mediumS,
                color = AppTheme.colors.text.bodyPrimary,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
        }

        // Each chart gets only skipAnimation; the caller's modifier applies to the outer column
        // alone.
        group.charts.forEach { chart ->
            DivergingBarChart(
                chart = chart,
                skipAnimation = skipAnimation
            )
        }
    }
}

/**
 * Maps a period to its resource id, then resolves it; MatchPeriod.UNKNOWN throws
 * IllegalStateException through error(), so callers must not pass it.
 */
@Composable
fun formatPartCaption(gamePart: MatchPeriod): String = when (gamePart) {
    MatchPeriod.FIRST_PERIOD -> StringResources.partFirstPeriod
    MatchPeriod.SECOND_PERIOD -> StringResources.partSecondPeriod
    MatchPeriod.THIRD_PERIOD -> StringResources.partThirdPeriod
    MatchPeriod.FIRST_QUARTER -> StringResources.partFirstQuarter
    MatchPeriod.SECOND_QUARTER -> StringResources.partSecondQuarter
    MatchPeriod.THIRD_QUARTER -> StringResources.partThirdQuarter
    MatchPeriod.FOURTH_QUARTER -> StringResources.partFourthQuarter
    MatchPeriod.FIRST_HALF -> StringResources.partFirstHalf
    MatchPeriod.UNKNOWN -> error("Unknown game part")
}.let { stringResource(it) }

/**
 * Fixed captions resolve their own strings; a Part caption defers to formatPartCaption with its
 * period, so a Part holding UNKNOWN throws during composition.
 */
@Composable
private fun StatisticCaption.getDivergingBarCaption(): String = when (this) {
    StatisticCaption.AverageAcesMatch -> stringResource(StringResources.captionAverageAcesMatch)
    StatisticCaption.AverageAcesSet -> stringResource(StringResources.captionAverageAcesSet)
    StatisticCaption.AverageDoubleFaultsMatch -> stringResource(StringResources.captionAverageDoubleFaultsMatch)
    StatisticCaption.AverageDoubleFaultsSet -> stringResource(StringResources.captionAverageDoubleFaultsSet)
    StatisticCaption.FirstServeSuccess -> stringResource(StringResources.captionFirstServeSuccess)
    StatisticCaption.WinningPointsAfterFirstServe -> stringResource(StringResources.captionWinningPointsAfterFirstServe)
    StatisticCaption.WinningPointsAfterSecondServe -> stringResource(StringResources.captionWinningPointsAfterSecondServe)
    StatisticCaption.AveragePointsScored -> stringResource(StringResources.captionAveragePointsScored)
    StatisticCaption.AveragePointsReceived -> stringResource(StringResources.captionAveragePointsReceived)
    StatisticCaption.AveragePointsTotal -> stringResource(StringResources.captionAveragePointsTotal)
    is StatisticCaption.Part -> formatPartCaption(gamePart)
}

/**
 * Returns a raw resource id rather than text, since it is not composable; DivergingBarsGroup
 * resolves it with stringResource.
 */
private fun StatisticType.getTypeTitle(): Int = when (this) {
    StatisticType.AVERAGE_PER_MATCH -> StringResources.typeAveragePerMatch
    StatisticType.SERVE_SUCCESS -> StringResources.typeServeSuccess
    StatisticType.AVERAGE_GOALS_PER_PERIOD -> StringResources.typeAverageGoalsPerPeriod
    StatisticType.POINTS_SCORED -> StringResources.typePointsScored
    StatisticType.POINTS_RECEIVED -> StringResources.typePointsReceived
}

/**
 * Value strings are shown verbatim and progress is given separately, so this code never derives
 * one from the other; e.g. leftProgress 1f fills the whole left half while rightProgress 0.8f
 * fills 80% of the right half.
 */
private val sampleGroup = DivergingBarChartsGroup(
    type = StatisticType.AVERAGE_PER_MATCH,
    charts = listOf(
        DivergingBarChart(
            caption = StatisticCaption.AverageAcesMatch,
            leftValue = "4.2",
            leftProgress = 1f,
            rightValue = "3.92",
            rightProgress = 0.8f
        ),
        DivergingBarChart(
            caption = StatisticCaption.AverageAcesSet,
            leftValue = "1.76",
            leftProgress = 0.4f,
            rightValue = "1.66",
            rightProgress = 0.3f
        ),
        DivergingBarChart(
            caption = StatisticCaption.AverageDoubleFaultsMatch,
            leftValue = "4.19",
            leftProgress = 0.95f,
            rightValue = "2.67",
            rightProgress = 0.7f
        ),
        DivergingBarChart(
            caption = StatisticCaption.AverageDoubleFaultsSet,
            leftValue = "1.75",
            leftProgress = 0.5f,
            rightValue = "1.13",
            rightProgress = 0.2f
        )
    )
)

/**
 * Same charts with a null type, which takes the no-title branch in DivergingBarsGroup.
 */
private val sampleGroupWithoutType = sampleGroup.copy(type = null)
