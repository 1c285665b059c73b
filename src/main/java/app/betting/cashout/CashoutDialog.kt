/*
 * Shows a cashout dialog whose body depends on the current CashoutState: a loading illustration,
 * the cashout offer, a bet-loading error, an in-progress row or a cashout error. The container
 * draws the dialog surface and routes callbacks into each state's content. onCashout drives both
 * the confirm button and the retry after a failed cashout. onRetry is used by the offer screen's
 * retry button and by the loading-error content.
 */
package app.betting.cashout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.bet2.Bet
import app.jalvedor.data.BettingMessages
import app.compose.components.AppSurface
import app.compose.components.ButtonTertiary
import app.compose.components.ErrorContent
import app.compose.components.OnboardingIllustration
import app.strings.stringResource
import money.format.formatCurrency
import ui.theme.AppTheme
import ui.theme.Sizes
import java.math.BigDecimal

@Composable
internal fun CashoutDialogContainer(
    cashoutState: CashoutState,
    modifier: Modifier = Modifier,
    onCashout: () -> Unit = {},
    onRetry: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    AppSurface(
        modifier = modifier,
        shape = AppTheme.shapes.dialog,
        color = AppTheme.colors.dialog.background,
    ) {
        // Each state maps to exactly one content composable, so the dialog switches content
        // whenever a new state is passed in.
        when (cashoutState) {
            CashoutState.LoadingBet -> OnboardingIllustration()
            is CashoutState.ReadyForCashout -> ReadyForCashout(cashoutState.bet, onRetry = onRetry, onConfirm = onCashout)
            is CashoutState.ErrorLoadingBet -> ErrorContent(cashoutState.throwable, onRetry = onRetry)
            is CashoutState.CashoutInProgress -> CashoutInProgress()
            is CashoutState.CashoutError -> CashoutError(cashoutState.throwable, onRetry = onCashout)
        }
    }
}

@Composable
private fun CashoutInProgress(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The illustration's own 16 padding supplies the gap before the text, so the text below
        // pads only its top, end and bottom.
        OnboardingIllustration(Modifier.padding(Sizes.space16))

        Text(
            text = BettingMessages.cashoutInProgress.stringResource(),
            modifier = Modifier.padding(top = Sizes.space16, end = Sizes.space16, bottom = Sizes.space16),
            color = AppTheme.colors.textColors.primary,
            style = AppTheme.typography.caption.textStyle,
        )
    }
}

@Composable
private fun CashoutError(
    error: Throwable,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit = {},
) {
    // A new provider is built from the current context on each recomposition; it turns the
    // throwable into the message text shown below the title.
    val messageProvider = CashoutErrorMessageProvider(LocalContext.current)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(Sizes.contentPadding),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = BettingMessages.cashoutErrorTitle.stringResource(),
            modifier = Modifier.padding(Sizes.space16),
            color = AppTheme.colors.textColors.primary,
            style = AppTheme.typography.title.textStyle,
        )
        Text(
            text = messageProvider.messageFor(error),
            modifier = Modifier.padding(horizontal = Sizes.space16),
            color = AppTheme.colors.textColors.secondary,
            style = AppTheme.typography.body.textStyle,
        )

        // The label is uppercased in code, and the button is centred horizontally within the
        // column.
        ButtonTertiary(
            text = BettingMessages.cashoutErrorButton.stringResource().uppercase(),
            onClick = onRetry,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = Sizes.space16),
        )
    }
}

@Composable
private fun ReadyForCashout(
    bet: Bet,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit = {},
    onConfirm: () -> Unit = {},
) {
    // If the bet has no cashout offer, zero is formatted and shown instead of hiding the title, so
    // a null offer still renders as a zero currency amount.
    val cashoutValue = bet.cashoutOffer?.value ?: BigDecimal.ZERO
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(Sizes.contentPadding),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = BettingMessages.cashoutOfferTitle.stringResource(cashoutValue.formatCurrency(LocalContext.current)),
            modifier = Modifier.padding(Sizes.space16),
            color = AppTheme.colors.textColors.primary,
            style = AppTheme.typography.title.textStyle,
        )

        // The bonus line appears only when the bet carries a bonus. toInt drops any fraction of
        // the percentage, so 12.9 shows as 12, and the monetary value is formatted with the
        // current context.
        bet.bonus?.let { bonus ->
            Text(
                text = BettingMessages.cashoutAkoBonus.stringResource(
                    bonus.percent.toInt(),
                    bonus.monetaryValue.formatCurrency(LocalContext.current)
                ),
                modifier = Modifier.padding(horizontal = Sizes.space16),
                color = AppTheme.colors.textColors.secondary,
                style = AppTheme.typography.body.textStyle,
            )
        }

        // SpaceBetween places the confirm button at the start edge and the retry button at the end
        // edge of the full-width row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Sizes.space8),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            ButtonTertiary(text = BettingMessages.cashoutConfirmButton.stringResource().uppercase(), onClick = onConfirm)
            ButtonTertiary(text = BettingMessages.cashoutRetryButton.stringResource().uppercase(), onClick = onRetry)
        }
    }
}
