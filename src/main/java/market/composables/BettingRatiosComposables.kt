/*
 * Draws a list of betting ratios, each as a labelled row over a horizontal bar that fills in with
 * an animation. BettingRatios stacks one BettingRatio per entry in a padded, spaced column. Each
 * BettingRatio resolves its label from the BettingTitle variant, prints the percentage, and hands
 * relativeRatio to AnimatedBar as the fill fraction and weight as the fill's alpha. AnimatedBar
 * keeps a started flag that a launched effect sets after startDelay, and the fill width tweens
 * toward its target over animationDuration.
 */
package market.composables

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import events.R
import kotlinx.coroutines.delay
import app.betting2.BettingRatio
import app.betting2.BettingTitle
import ui.theme.AppTheme
import ui.theme.Sizes
import kotlin.time.Duration.Companion.milliseconds

@Composable
private fun AnimatedBar(
    fraction: Float,
    modifier: Modifier = Modifier,
    alpha: Float = 1F,
    animate: Boolean = LocalInspectionMode.current,
) {
    // The bar starts empty and grows to its fraction once started is set; in inspection mode it is drawn full at once.
    var started by remember { mutableStateOf(animate) }
    // The target jumps from 0 to fraction when started flips, so the fill tweens up from empty.
    // With fraction 0.6, the bar waits 100 ms and then widens from 0 to 0.6 of the track over 500
    // ms. A later change of fraction animates from the current width.
    val animatedFraction by animateFloatAsState(
        targetValue = if (started) {
            fraction
        } else {
            0F
        },
        animationSpec = tween(durationMillis = animationDuration.inWholeMilliseconds.toInt()),
    )
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(4.dp)
            .background(AppTheme.colors.surface.surface3, RoundedCornerShape(Sizes.space2))
    ) {
        // The gradient fill sits on top of the surface3 track and takes animatedFraction of the
        // track's width, so a fraction of 0.6 covers 60% of it.
        Box(
            modifier = Modifier
                .alpha(alpha)
                .background(AppTheme.colors.gradients.action, RoundedCornerShape(Sizes.space2))
                .fillMaxHeight()
                .fillMaxWidth(fraction = animatedFraction)
        )
    }
    // The Unit key makes the effect run only once per entry into composition, so recomposing does
    // not restart the delay. If started is already true, setting it again changes nothing.
    LaunchedEffect(Unit) {
        delay(startDelay)
        started = true
    }
}

@Composable
private fun BettingRatio(
    ratio: BettingRatio,
    modifier: Modifier = Modifier,
) {
    // As a when expression it must cover every BettingTitle variant. Team shows its own name and
    // Tie uses a localized string.
    val title = when (val title = ratio.title) {
        is BettingTitle.Team -> title.name
        is BettingTitle.Tie -> stringResource(R.string.event_tie)
    }
    Column(modifier = modifier) {
        // The title takes all leftover width through its weight, which keeps the percentage at its
        // natural width against the right edge.
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = title,
                color = AppTheme.colors.text.bodySecondary,
                style = AppTheme.typography.label.medium,
                modifier = Modifier.weight(1F),
            )
            Text(
                text = stringResource(R.string.betting_ratio, ratio.percentage),
                color = AppTheme.colors.text.bodySecondary,
                style = AppTheme.typography.label.medium,
                textAlign = TextAlign.End,
            )
        }
        AnimatedBar(
            fraction = ratio.relativeRatio.toFloat(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(designsystem.R.dimen.ratio_bar_top_padding)),
            alpha = ratio.weight,
        )
    }
}

@Composable
fun BettingRatios(
    ratios: List<BettingRatio>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .background(AppTheme.colors.surface.surface2)
            .padding(
                start = dimensionResource(designsystem.R.dimen.ratios_padding),
                end = dimensionResource(designsystem.R.dimen.ratios_padding),
                bottom = dimensionResource(designsystem.R.dimen.ratios_padding),
            ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(designsystem.R.dimen.ratios_spacing)),
    ) {
        // Each ratio gets its own AnimatedBar with its own state, so every bar animates
        // independently. An empty list leaves only the padded background.
        ratios.forEach { ratio ->
            BettingRatio(ratio = ratio)
        }
    }
}

private val startDelay = 100.milliseconds
private val animationDuration = 500.milliseconds
