/*
 * Draws the long-exclusion screen in Compose from a LongExclusionState. The public stateContainer
 * only forwards to renderStateContainer. That function shows a loading illustration for Progress,
 * an error view for Error, and for Content the full screen built by renderContent. All callbacks
 * default to doing nothing.
 */
package cz.garrimex.sazkabet.user.panicbutton.longexclusion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.components.ButtonRed
import app.compose.components.ButtonTertiary
import app.compose.components.ErrorContent
import app.compose.components.OnboardingIllustration
import app.lockout.ExclusionPeriod
import ui.theme.Sizes
import typography.BodyText
import widgets.PeriodItem
import typography.TitleText

/**
 * Each callback reaches only the branch that uses it: onCancelClick goes to the error view, and
 * the others go to the content screen. Arguments are passed by position, so onBackClick becomes
 * the red button's onPrimaryClick and onRetryClick the tertiary button's onSecondaryClick.
 */
@Composable
private fun renderStateContainer(
    state: cz.garrimex.sazkabet.user.panicbutton.longexclusion.LongExclusionState,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onRetryClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
    onStateItemSelected: (ExclusionPeriod) -> Unit = {},
) = when (state) {
    is cz.garrimex.sazkabet.user.panicbutton.longexclusion.LongExclusionState.Progress -> OnboardingIllustration(modifier)
    is cz.garrimex.sazkabet.user.panicbutton.longexclusion.LongExclusionState.Error -> ErrorContent(
        throwable = state.throwable,
        modifier = modifier,
        onCancelClick = onCancelClick,
    )
    is cz.garrimex.sazkabet.user.panicbutton.longexclusion.LongExclusionState.Content ->
        renderContent(
            state,
            modifier,
            onBackClick,
            onRetryClick,
            onStateItemSelected
        )
}


@Composable
private fun renderContent(
    state: cz.garrimex.sazkabet.user.panicbutton.longexclusion.LongExclusionState.Content,
    modifier: Modifier = Modifier,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onItemSelected: (ExclusionPeriod) -> Unit = {},
) {
    // Brings title, topText, periods, bottomText, blockButton and nextButton into scope from
    // state.longExclusion.
    with(state.longExclusion) {
        Column(
            modifier = modifier
                .padding(Sizes.space24)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TitleText(text = title, modifier = Modifier.padding(bottom = Sizes.space8))
            BodyText(
                text = topText,
                modifier = Modifier.padding(bottom = Sizes.space24)
            )
            // With at most two items per row and weight 0.5 on each, periods pair up; for example,
            // five periods give three rows, the last holding one item.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Sizes.space8),
                maxItemsInEachRow = 2
            ) {
                periods.forEach {
                    // Selection is matched by text. A null selectedPeriod highlights nothing, and
                    // periods with identical text would highlight together.
                    PeriodItem(
                        exclusionPeriod = it,
                        selected = it.text == state.selectedPeriod,
                        modifier = Modifier
                            .weight(0.5f)
                            .padding(vertical = Sizes.space16),
                        onClick = onItemSelected
                    )
                }
            }
            BodyText(text = bottomText, modifier = Modifier.padding(vertical = Sizes.space24))
            // While the OTP request runs, the illustration replaces the red button, which
            // otherwise stays disabled until a period is selected. The tertiary button below is
            // shown in both cases.
            if (state.requestOtpInProgress) OnboardingIllustration()
            else ButtonRed(
                text = blockButton.uppercase(),
                onClick = onPrimaryClick,
                modifier = Modifier
                    .padding(bottom = Sizes.space8)
                    .fillMaxWidth(),
                enabled = state.selectedPeriod != null
            )
            ButtonTertiary(
                text = nextButton.uppercase(),
                onClick = onSecondaryClick
            )

        }
    }
}

/**
 * The public entry point, which forwards every parameter unchanged to renderStateContainer.
 */
@Composable
fun stateContainer(
    state: cz.garrimex.sazkabet.user.panicbutton.longexclusion.LongExclusionState,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onRetryClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
    onStateItemSelected: (ExclusionPeriod) -> Unit = {},
) = renderStateContainer(
    state = state,
    modifier = modifier,
    onBackClick = onBackClick,
    onRetryClick = onRetryClick,
    onCancelClick = onCancelClick,
    onStateItemSelected = onStateItemSelected
)
