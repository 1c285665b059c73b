/*
 * Shows queued betting errors as a fading panel that holds a pager with one page per error.
 * ErrorPagerContent collects the handler's error queue and keeps a copy to render. It passes that
 * copy and the handler's callbacks down through the container, page, control and button
 * composables. The pager's position follows the state's page field and never a user swipe. Each
 * page shows a title with a counter, the full error text, and one button per action on that error.
 */
package app.betting.errors

import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.jalvedor.data.BettingMessages
import app.jalvedor.data.ErrorIcons
import app.compose.components.ButtonSecondary
import betting.flow.BetError
import betting.flow.BettingAction
import betting.flow.BettingErrorState
import ui.theme.AppTheme
import ui.theme.Sizes

@Composable
fun ErrorPagerContent(bettingErrorHandler: BettingErrorView, modifier: Modifier = Modifier) {
    val errorState by bettingErrorHandler.errorsQueue.collectAsStateWithLifecycle()
    // Seeded with the first collected value, which may be empty; nothing renders then, because the
    // AnimatedVisibility below stays hidden until an error arrives.
    var current by remember { mutableStateOf(errorState) }
    // Keep the last non-empty state so the pager still has content while it fades out
    LaunchedEffect(errorState) {
        if (errorState.errors.isNotEmpty()) {
            current = errorState
        }
    }

    // Visibility follows the live queue, while the content reads the retained copy, so clearing
    // the queue starts the fade without the pager losing its pages mid-animation.
    AnimatedVisibility(
        visible = errorState.errors.isNotEmpty(),
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        ErrorsPagerContainer(
            state = current,
            onAction = bettingErrorHandler::onErrorCta,
            onNext = bettingErrorHandler::dismiss,
            onPrevious = bettingErrorHandler::acknowledgeErrors
        )
    }
}

@Composable
private fun ErrorsPagerContainer(
    state: BettingErrorState,
    modifier: Modifier = Modifier,
    onAction: (BettingAction, BetError) -> Unit = { _, _ -> },
    onNext: () -> Unit = {},
    onPrevious: () -> Unit = {}
) {
    // The count is read through a lambda, so the pager picks up a new error list size without
    // recreating its state.
    val pagerState = rememberPagerState(pageCount = { state.errors.size })
    // Swiping is turned off, so pages change only through the LaunchedEffect below, which follows
    // the page index held in the error state.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        userScrollEnabled = false
    ) { page ->
        ErrorPage(
            error = state.errors[page],
            index = page,
            count = state.errors.size,
            onAction = onAction,
            onNext = onNext,
            onPrevious = onPrevious,
        )
    }
    // Keyed on the page index alone, so this runs only when the index changes; for example, a
    // change from 0 to 2 animates across to the third error.
    LaunchedEffect(state.page) {
        pagerState.animateScrollToPage(state.page)
    }
}

@Composable
private fun ErrorPage(
    error: BetError,
    index: Int,
    count: Int,
    modifier: Modifier = Modifier,
    onAction: (BettingAction, BetError) -> Unit = { _, _ -> },
    onNext: () -> Unit = {},
    onPrevious: () -> Unit = {}
) {
    Column(
        modifier = modifier
            .background(AppTheme.colors.surface.surface1)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The null content description marks the icon as decorative.
            Icon(
                painterResource(ErrorIcons.warning),
                null,
                modifier = Modifier.padding(Sizes.space16),
                tint = AppTheme.colors.icon.action
            )
            Text(
                text = formatErrorTitle(index, count),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.text.bodyPrimary,
                style = AppTheme.typography.headline.medium,
            )
            // With a single error there is nothing to page through, so the arrows are left out and
            // the title has no counter.
            if (count > 1) {
                ErrorPageControls(
                    index = index,
                    count = count,
                    onPrevious = onPrevious,
                    onNext = onNext
                )
            }
        }
        Text(
            text = formatErrorText(error),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Sizes.space16),
            color = AppTheme.colors.text.bodyPrimary,
            style = AppTheme.typography.body.mediumM
        )

        ErrorPageCtas(error = error, onAction = onAction)
    }
}

@Composable
private fun ErrorPageControls(
    index: Int,
    count: Int,
    modifier: Modifier = Modifier,
    onPrevious: () -> Unit = {},
    onNext: () -> Unit = {},
) {
    // Arrows are enabled by position. With count 3, index 0 disables previous, index 1 enables
    // both, and index 2 disables next.
    Row(
        modifier = modifier,
    ) {
        // previous button
        ErrorPageControl(
            label = ErrorIcons.previous,
            isEnabled = index > 0,
            onClick = onPrevious,
        )

        // next button
        ErrorPageControl(
            label = ErrorIcons.next,
            isEnabled = index < count - 1,
            onClick = onNext,
        )
    }
}

@Composable
private fun ErrorPageControl(label: Int, isEnabled: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    // A disabled arrow keeps the action colour at half opacity rather than switching to another
    // colour.
    val colors = if (isEnabled) {
        AppTheme.colors.icon.action
    } else {
        AppTheme.colors.icon.action.copy(alpha = 0.5f)
    }
    Icon(
        painterResource(label),
        null,
        modifier = modifier
            .clickable(enabled = isEnabled, onClick = onClick)
            .padding(Sizes.space16),
        tint = colors
    )
}

@Composable
private fun ErrorPageCtas(
    error: BetError,
    modifier: Modifier = Modifier,
    onAction: (BettingAction, BetError) -> Unit = { _, _ -> }
) {
    // FlowRow wraps buttons onto further lines when they do not fit, and End arrangement keeps
    // each line right-aligned.
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Sizes.space8),
        horizontalArrangement = Arrangement.End
    ) {
        // An error with no actions yields an empty row. Each button reports both its action and
        // the error it belongs to, so the handler knows which error the action came from.
        error.actions.forEach {
            ButtonSecondary(
                text = formatCtaErrorText(it),
                onClick = {
                    onAction(it, error)
                },
                modifier = Modifier.padding(horizontal = Sizes.space8),
                colors = ButtonDefaults.textButtonColors(contentColor = AppTheme.colors.text.bodyPrimary),
                textStyle = AppTheme.typography.buttons.mediumS
            )
        }
    }
}

@Composable
private fun formatErrorTitle(index: Int, count: Int): String =
    if (count > 1) {
        // The zero-based page index is shifted for display, so index 0 of 3 supplies the arguments
        // 1 and 3.
        stringResource(BettingMessages.errorPageTitleWithCounter, index + 1, count)
    } else {
        stringResource(BettingMessages.errorPageTitle)
    }

@Composable
private fun formatErrorText(error: BetError): String = error.getFullErrorMessage(LocalContext.current)

/**
 * The button label comes from the action itself through the current context, so each action
 * supplies its own text.
 */
@Composable
private fun formatCtaErrorText(action: BettingAction): String = action.getButtonLabel(LocalContext.current)
