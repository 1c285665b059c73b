/*
 * Builds the parts of a betting outcome tile in Compose: a fixed-size rounded container, a
 * formatted name label, and an odds value that is replaced by a lock icon when the outcome is
 * disabled. The container chooses its background brush and border from the outcome's enabled and
 * selected flags, draws the caller's content, and then overlays two indicators that blink when the
 * odds state reports a rise or a fall. The name and odds composables use the same flags to pick
 * their colours. sampleOutcomes holds four fixed outcomes: unselected, selected, enabled, and
 * selected with rising odds.
 */
package pelladex

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds
import app.galnetix.PriceChange as OddsState
import resources.Drawables
import ui.theme.AppTheme
import ui.theme.Sizes
import app.betting.outcome.OutcomeLabelFormatter
import app.betting.outcome2.Outcome

/**
 * One shape is shared by the background, the border and the clip, so all three follow the same
 * corners.
 */
private val outcomeShape = RoundedCornerShape(Sizes.space6)

/**
 * This is the length of each on or off phase. Four on/off cycles make one blink sequence last 4 s
 * (4 × 2 × 500 ms).
 */
private val blinkDuration = 500.milliseconds

/**
 * Předdefinované ukázkové výsledky.
 */
val sampleOutcomes = listOf(
    Outcome(name = "Slavia Praha", isSelected = false, odds = 11.98.toBigDecimal()),
    Outcome(name = "Slavia Praha", isSelected = true, odds = 11.98.toBigDecimal()),
    Outcome(name = "Slavia Praha", enabled = true, odds = 12.98.toBigDecimal()),
    Outcome(
        name = "Slavia Praha",
        isSelected = true,
        enabled = true,
        odds = 1.98.toBigDecimal(),
        oddsState = OddsState.Raising(0L),
    ),
)

@Composable
private fun formatBackgroundBrush(outcome: Outcome): Brush =
    when {
        // The enabled check comes first, so a disabled outcome gets the plain background even if
        // it is selected.
        !outcome.enabled -> SolidColor(AppTheme.colors.outcome.background)
        outcome.isSelected -> AppTheme.colors.gradients.selected
        else -> SolidColor(AppTheme.colors.outcome.background)
    }

@Composable
private fun formatCaptionColor(outcome: Outcome, defaultColor: Color): Color {
    return when {
        // This uses the same precedence as the background brush. The caller's defaultColor is used
        // only when the outcome is enabled and not selected.
        !outcome.enabled -> AppTheme.colors.text.disabled
        outcome.isSelected -> AppTheme.colors.outcome.selectedContent
        else -> defaultColor
    }
}

@Composable
private fun AnimatedOddsIndicator(
    iconRes: Int,
    priceChange: OddsState,
    shouldBlink: (OddsState) -> Boolean,
    modifier: Modifier = Modifier,
) {
    // The state is keyed on priceChange, so a new, unequal odds state starts the indicator hidden
    // again. An equal value keeps the current state and does not restart the blinking.
    var indicatorVisible by remember(priceChange) { mutableStateOf(false) }
    // When the key changes, the running blink loop is cancelled and a new one starts, so sequences
    // never overlap.
    LaunchedEffect(priceChange) {
        // If the predicate rejects the state, the indicator is never shown.
        if (!shouldBlink(priceChange)) return@LaunchedEffect
        // Po změně kurzu indikátor čtyřikrát blikne.
        repeat(4) {
            indicatorVisible = true
            delay(blinkDuration)
            indicatorVisible = false
            delay(blinkDuration)
        }
    }
    AnimatedVisibility(
        visible = indicatorVisible,
        modifier = modifier.padding(4.dp),
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }
}

@Composable
fun OutcomeContainer(
    outcome: Outcome,
    modifier: Modifier = Modifier,
    withBorder: Boolean = true,
    onClick: () -> Unit = { },
    content: @Composable BoxScope.() -> Unit,
) {
    // A selected outcome never gets a border, even when withBorder is true.
    val showBorder = withBorder && !outcome.isSelected
    // The size is applied before the background, so the brush fills the full 32 dp box.
    val sizedModifier = modifier.size(32.dp)
    val backgroundModifier = sizedModifier.background(formatBackgroundBrush(outcome), outcomeShape)
    val borderModifier = if (showBorder) {
        Modifier.border(Sizes.space1, AppTheme.colors.outcome.border, outcomeShape)
    } else {
        Modifier
    }
    // The clip is applied before clickable, so the click indication and the children stay inside
    // the rounded shape. Clicks are turned off for disabled outcomes.
    Box(
        modifier = backgroundModifier
            .then(borderModifier)
            .clip(outcomeShape)
            .clickable(enabled = outcome.enabled) { onClick() },
    ) {
        content()
        // Both indicators receive the same odds state. Raising blinks the top-right icon, Lowering
        // blinks the bottom-right one, and any other state shows neither. Both are drawn after
        // content, so they sit on top of it.
        AnimatedOddsIndicator(
            Drawables.oddsRaising,
            outcome.oddsState,
            { it is OddsState.Raising },
            Modifier.align(Alignment.TopEnd)
        )
        AnimatedOddsIndicator(
            Drawables.oddsLowering,
            outcome.oddsState,
            { it is OddsState.Lowering },
            Modifier.align(Alignment.BottomEnd)
        )
    }
}

@Composable
fun OutcomeName(
    formatter: OutcomeLabelFormatter,
    outcome: Outcome,
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.body.regularM,
    color: Color = AppTheme.colors.text.bodyPrimary,
    textAlign: TextAlign = TextAlign.Center,
) {
    val label = formatter.format(outcome, LocalContext.current)
    // A null label still renders a Text with empty content, so the layout keeps its slot.
    val text = label ?: ""
    Text(
        text = text,
        modifier = modifier,
        color = formatCaptionColor(outcome, color),
        textAlign = textAlign,
        style = style
    )
}

/**
 * Zobrazuje kurz s možností zobrazení ikony zámku pokud není sázková linka dostupná.
 */
@Composable
fun OutcomeOddsWithLock(
    outcome: Outcome,
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.body.emphasized
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The transition runs only when enabled flips. SizeTransform without clipping lets the
        // outgoing and incoming content draw outside the box while the size changes.
        AnimatedContent(
            targetState = outcome.enabled,
            transitionSpec = { (fadeIn() togetherWith fadeOut()) using SizeTransform(clip = false) },
        ) { enabled ->
            if (enabled) {
                // If plainOdds is null, an empty string is shown instead.
                Text(
                    text = outcome.plainOdds ?: "",
                    color = if (outcome.isSelected) {
                        AppTheme.colors.outcome.selectedContent
                    } else {
                        AppTheme.colors.outcome.content
                    },
                    style = style,
                )
            } else {
                Icon(
                    painter = painterResource(Drawables.lock),
                    contentDescription = null,
                    tint = AppTheme.colors.icon.inactive,
                )
            }
        }
    }
}
