/*
 * Draws a row of two animated donut charts for a home and an away side, with a column of paired
 * values between them and an optional season disclaimer below. DonutChartsRow is the public entry
 * point: it lays out the titles, passes each DonutChart model to the private DonutChart
 * composable, and passes the value rows to DonutValues. Each chart keeps one Animatable sweep
 * angle per segment. A launched effect drives those angles toward each segment's share of 360
 * degrees, and drawChartSections reads them on every draw. The sample wrappers hold fixed data
 * with and without the disclaimer.
 */
package statistics.ui.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.resources2.StringResources
import app.stats.ChartColor
import app.stats.DonutChart
import app.stats.DonutMiddleValue
import app.stats.DonutRowValues
import app.stats.DonutRowWrapper
import app.stats.DonutSegment
import app.stats.StatCaption
import kotlinx.coroutines.delay
import ui.theme.AppTheme
import ui.theme.Sizes
import kotlin.time.Duration.Companion.milliseconds

/**
 * Square size of each donut canvas; the arc bounds are inset from it by the stroke width.
 */
private val chartSize = 72.dp
/**
 * Ring thickness, used both as the stroke width and to inset the arc bounds so the stroke stays
 * inside the canvas.
 */
private val strokeWidth = 8.dp

private val sampleWrapper =  DonutRowWrapper(
    home = DonutChart(
        title = "Paris Saint-Germain FC",
        segments = listOf(
            DonutSegment(
                value = 7,
                color = ChartColor.COLOR_1,
            ),
            DonutSegment(
                value = 3,
                color = ChartColor.COLOR_2,
            )
        ),
        middleValue = DonutMiddleValue(
            value = 3.5f,
            caption = StatCaption.AVERAGE
        )
    ),
    away = DonutChart(
        title = "SK Dynamo Č. Budějovice",
        segments = listOf(
            DonutSegment(
                value = 6,
                color = ChartColor.COLOR_1,
            ),
            DonutSegment(
                value = 4,
                color = ChartColor.COLOR_2,
            )
        ),
        middleValue = DonutMiddleValue(
            value = 2.5f,
            caption = StatCaption.AVERAGE
        )
    ),
    values = listOf(
        DonutRowValues(
            caption = StatCaption.OVER,
            home = 7,
            away = 6
        ),
        DonutRowValues(
            caption = StatCaption.UNDER,
            home = 30,
            away = 4
        ),
        DonutRowValues(
            caption = StatCaption.TOTAL,
            home = 10,
            away = 10
        )
    ),
    showSeasonDisclaimer = true
)

/**
 * Same data as the sample, but copy turns off the disclaimer line.
 */
private val previewWrapper = sampleWrapper.copy(showSeasonDisclaimer = false)

/**
 * Stacks the number in the donut's centre above its caption; a Float such as 3.5f is shown through
 * toString as "3.5".
 */
@Composable
private fun ChartMiddleValue(middleValue: DonutMiddleValue, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = middleValue.value.toString(),
            color = AppTheme.colors.text.bodyPrimary,
            style = AppTheme.typography.body.mediumL
        )
        Text(
            text = donutValueCaption(middleValue.caption),
            color = AppTheme.colors.text.bodySecondary,
            style = AppTheme.typography.body.regularXS
        )
    }
}

@Composable
private fun DonutChart(
    chart: DonutChart,
    modifier: Modifier = Modifier,
    animate: Boolean = LocalInspectionMode.current
) {
    // One Animatable per segment, so its indices match chart.segments. Keying on the segments list
    // makes a new list produce fresh animatables. They start at 180 when animate is true and at 0
    // otherwise.
    val sweepAngleAnimatables = remember(chart.segments) {
        chart.segments.map { Animatable(if (animate) 180f else 0f) }
    }

    // Animate to real sweep angle
    LaunchedEffect(chart.segments) {
        // After a 200 ms pause, segments animate one after another rather than together, because
        // each animateTo suspends until its 300 ms tween ends.
        delay(200.milliseconds)
        chart.segments.forEachIndexed { index, segment ->
            val sweepAngle = calculateSweepAngle(
                totalValue = chart.getTotalValue(),
                value = segment.value
            )
            // For example, if getTotalValue returns 10, segments of 7 and 3 animate to 252 and 108
            // degrees.
            sweepAngleAnimatables[index].animateTo(
                targetValue = sweepAngle,
                animationSpec = tween(durationMillis = 300, easing = LinearEasing)
            )
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The Canvas sits under the centred middle value in the Box, so the text appears inside
        // the ring.
        Canvas(modifier = Modifier.size(chartSize)) {
            // Animatable values are read inside the draw block, so each animation frame redraws
            // the arcs.
            drawChartSections(chart, sweepAngleAnimatables, this)
        }
        ChartMiddleValue(
            middleValue = chart.middleValue
        )
    }
}

private fun drawChartSections(
    chart: DonutChart,
    sweepAngleAnimatables: List<Animatable<Float, AnimationVector1D>>,
    canvasDrawScope: DrawScope
) {
    with(canvasDrawScope) {
        // drawArc measures angles clockwise from three o'clock, so 270 starts the first segment at
        // twelve o'clock.
        var startAngle = 270f

        chart.segments.forEachIndexed { index, chartSegment ->
            val sweepAngle = sweepAngleAnimatables[index].value

            // The arc box is moved by half the stroke and shrunk by a full stroke. At 72 px with
            // an 8 px stroke, the arc's centre line spans 4 to 68 px, so the outer edge of the
            // stroke touches the canvas edge.
            canvasDrawScope.drawArc(
                color = toColor(chartSegment.color),
                startAngle = startAngle,
                sweepAngle = sweepAngle,
                useCenter = false,
                topLeft = Offset(
                    x = strokeWidth.toPx() / 2,
                    y = strokeWidth.toPx() / 2
                ),
                size = Size(
                    width = canvasDrawScope.size.width - strokeWidth.toPx(),
                    height = canvasDrawScope.size.height - strokeWidth.toPx()
                ),
                style = Stroke(width = strokeWidth.toPx())
            )

            // Each segment starts where the previous one ended. After a 252-degree first segment,
            // the next one starts at 522, which drawArc treats the same as 162.
            startAngle += sweepAngle
        }
    }
}

/**
 * Pass animate as true or false to override the default, which follows LocalInspectionMode.
 */
@Composable
fun DonutChartsRow(
    donutRowWrapper: DonutRowWrapper,
    modifier: Modifier = Modifier,
    animate: Boolean = LocalInspectionMode.current
) {
    Column(
        modifier = modifier
            .background(AppTheme.colors.surface.surface1)
            .padding(Sizes.space4)
    ) {
        // Team titles
        Row(modifier = Modifier.fillMaxWidth()) {
            TeamTitle(
                title = donutRowWrapper.home.title
            )
            // The two titles and the spacer each take a third of the width, so each title sits
            // above its own donut in the three-column row below.
            Spacer(Modifier.weight(1f))
            TeamTitle(
                title = donutRowWrapper.away.title
            )
        }

        Spacer(Modifier.height(Sizes.space16))

        // Donuts
        Row(modifier = Modifier.fillMaxWidth()) {
            // Home chart, value column and away chart each get weight 1, giving three equal
            // columns.
            DonutChart(donutRowWrapper.home, Modifier.weight(1f), animate)
            DonutValues(
                values = donutRowWrapper.values,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
            )
            DonutChart(donutRowWrapper.away, Modifier.weight(1f), animate)
        }

        // The disclaimer and its top spacing are added only when the wrapper asks for them.
        if (donutRowWrapper.showSeasonDisclaimer) {
            Spacer(Modifier.height(Sizes.space16))
            Text(
                text = stringResource(StringResources.season_disclaimer),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.text.bodySecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body.regularXS
            )
        }
    }
}

/**
 * Draws one side's number; with weight 1 on each side and weight 3 on the caption, a value row
 * splits 1:3:1.
 */
@Composable
private fun RowScope.DonutRowValue(value: Int, modifier: Modifier = Modifier) {
    Text(
        text = value.toString(),
        modifier = modifier.weight(1f),
        color = AppTheme.colors.text.bodyPrimary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body.mediumM
    )
}

/**
 * Home value, caption, away value in one row, e.g. 7 | over | 6.
 */
@Composable
private fun DonutValue(value: DonutRowValues, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Sizes.space8),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        DonutRowValue(value = value.home)
        Text(
            text = donutValueCaption(value.caption),
            modifier = Modifier.weight(3f),
            color = AppTheme.colors.text.bodyPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body.regularS
        )
        DonutRowValue(value = value.away)
    }
}

@Composable
private fun DonutValues(values: List<DonutRowValues>, modifier: Modifier = Modifier) {
    // spacedBy puts a fixed gap between rows only, not before the first or after the last.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Sizes.space4)
    ) {
        values.forEach { value ->
            DonutValue(value = value)
        }
    }
}

@Composable
private fun RowScope.TeamTitle(title: String, modifier: Modifier = Modifier) {
    Text(
        text = title,
        modifier = modifier.weight(1f),
        color = AppTheme.colors.text.bodyPrimary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body.regularS
    )
}

/**
 * Gives a segment's share of a full turn, e.g. 3 of 10 gives 108 degrees. A zero total gives each
 * segment a full 360 instead of dividing by zero.
 */
private fun calculateSweepAngle(totalValue: Int, value: Int): Float {
    if (totalValue == 0) return 360f
    return (value.toFloat() / totalValue) * 360f
}

/**
 * This is composable only because stringResource reads the current resources. Because the when is
 * used as an expression, it must cover every StatCaption case for the code to compile.
 */
@Composable
private fun donutValueCaption(caption: StatCaption): String {
    val resId = when (caption) {
        StatCaption.AVERAGE -> StringResources.caption_average
        StatCaption.OVER -> StringResources.caption_over
        StatCaption.UNDER -> StringResources.caption_under
        StatCaption.HOME -> StringResources.caption_home
        StatCaption.AWAY -> StringResources.caption_away
        StatCaption.TOTAL -> StringResources.caption_total
    }
    return stringResource(resId)
}
