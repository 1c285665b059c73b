/*
 * Builds a cookie consent popup in Compose with a title, a description containing a settings link,
 * a reject/accept button row and an optional error notice. CookiesPopupScreen collects the
 * delegate's state and passes it, along with the delegate's close, acceptAll and save methods,
 * into the stateless CookiesPopup. CookiesPopup then hands the callbacks to buildDescription and
 * CookiesCtaRow. Each button first reports the toggle value and then runs its action callback.
 */
package consent

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.components.ButtonPrimary
import app.compose.components.ButtonSecondary
import app.compose.components.OnboardingIllustration
import cz.garrimex.bravovel.model.Purpose
import dimens.ThemeDimens
import strings.ThemeStrings
import ui.theme.AppTheme

/**
 * Size applied to the illustration that takes the accept button's place while uiState.isLoading is
 * true.
 */
private val LoadingIndicatorSize = 24.dp

/**
 * Connects a BravoVelView to CookiesPopup. Reject maps to delegate.close, accept to
 * delegate.acceptAll, and the description's settings link to onScreenClick followed by
 * delegate.save.
 */
@Composable
fun CookiesPopupScreen(
    delegate: BravoVelView,
    modifier: Modifier = Modifier,
    onToggle: (Boolean) -> Unit = {},
    onScreenClick: () -> Unit = {},
) {
    // Collects only while the lifecycle is at least STARTED. Each new state recomposes the popup.
    val uiState by delegate.state.collectAsStateWithLifecycle()

    CookiesPopup(
        uiState = uiState,
        modifier = modifier,
        onClose = delegate::close,
        onConsent = delegate::acceptAll,
        onDetailedSettings = delegate::save,
        onToggle = onToggle,
        onSave = onScreenClick,
    )
}

/**
 * Composable because the string resources and theme colors are read while building the text. The
 * string is therefore rebuilt on every recomposition of CookiesPopup.
 */
@Composable
private fun buildDescription(
    loggedIn: Boolean,
    onConsentClick: () -> Unit,
    onSettingsClick: () -> Unit = { },
) = buildAnnotatedString {
    // Picks the leading and trailing text resources as a pair, so logged-in users get both halves
    // of the alternate wording together.
    val (beforeResId, afterResId) =
        if (loggedIn) {
            ThemeStrings.descriptionLoggedInStart to ThemeStrings.descriptionLoggedInEnd
        } else {
            ThemeStrings.descriptionStart to ThemeStrings.descriptionEnd
        }
    withStyle(SpanStyle(color = AppTheme.colors.text.primary)) {
        append(stringResource(beforeResId))
    }
    // Tags the settings link and the text after it; closed by the final pop()
    pushStringAnnotation(tag = "SETTINGS", annotation = "settings")
    // A tap on the link runs onSettingsClick before onConsentClick. From CookiesPopupScreen, that
    // means onScreenClick runs first and then delegate.save.
    withLink(
        LinkAnnotation.Clickable(
            tag = "redirect_to_settings",
            styles =
                TextLinkStyles(
                    style =
                        SpanStyle(
                            color = AppTheme.colors.text.action,
                            fontWeight = FontWeight.Bold,
                            textDecoration = TextDecoration.Underline,
                        ),
                ),
            linkInteractionListener = {
                onSettingsClick()
                onConsentClick()
            },
        ),
    ) {
        append(stringResource(ThemeStrings.descriptionSettingsLink))
    }
    withStyle(SpanStyle(color = AppTheme.colors.text.primary)) {
        append(stringResource(afterResId))
    }
    pop()
}

/**
 * Maps a Purpose to its label resource. Only the six listed purposes are handled; any other value
 * throws IllegalStateException through error() while the popup is composing.
 */
private fun purposeToStringRes(purpose: Purpose) =
    when (purpose) {
        Purpose.DIVISION_MARKETING -> ThemeStrings.purposeDivisionMarketing
        Purpose.FULL_MARKETING -> ThemeStrings.purposeFullMarketing
        Purpose.NOTIFICATIONS_ALL_TICKETS -> ThemeStrings.purposeNotificationsAllTickets
        Purpose.NOTIFICATIONS_MARKETING -> ThemeStrings.purposeNotificationsMarketing
        Purpose.NOTIFICATIONS_WINNING_TICKETS -> ThemeStrings.purposeNotificationsWinningTickets
        Purpose.WEB_MARKETING -> ThemeStrings.purposeWebMarketing
        else -> error("$purpose not supported")
    }

/**
 * Reject and accept buttons share the row width equally through weight(1f), with a fixed spacer
 * between them.
 */
@Composable
private fun CookiesCtaRow(
    uiState: CookiesState,
    modifier: Modifier = Modifier,
    onToggle: (Boolean) -> Unit = {},
    onRejectClick: () -> Unit = {},
    onAcceptClick: () -> Unit = {},
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(ThemeDimens.contentPadding),
                    start = dimensionResource(ThemeDimens.contentPadding),
                    end = dimensionResource(ThemeDimens.contentPadding),
                    bottom = dimensionResource(ThemeDimens.bottomPadding),
                ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Calls onToggle(false) before onRejectClick, so a toggle listener sees the rejection
        // before close runs.
        ButtonSecondary(
            text = stringResource(ThemeStrings.rejectButton),
            onClick = {
                onToggle(false)
                onRejectClick()
            },
            modifier = Modifier.weight(1f),
            textStyle = AppTheme.typography.buttons.mediumM,
        )
        Spacer(modifier = Modifier.width(dimensionResource(ThemeDimens.itemSpacing)))
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            // While loading, the accept button is not composed at all, so it cannot be tapped
            // twice. The reject button stays enabled.
            if (uiState.isLoading) {
                OnboardingIllustration(
                    modifier = Modifier.size(LoadingIndicatorSize),
                )
            } else {
                // Calls onToggle(true) before onAcceptClick, which mirrors the order used by the
                // reject button.
                ButtonPrimary(
                    text = stringResource(ThemeStrings.acceptButton),
                    onClick = {
                        onToggle(true)
                        onAcceptClick()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = AppTheme.typography.buttons.mediumM,
                )
            }
        }
    }
}

/**
 * Stateless popup: everything it shows comes from uiState, and every action goes out through
 * callbacks. This lets it be previewed or tested with a plain CookiesState. The description link
 * takes onSave as its first callback and onDetailedSettings as its second.
 */
@Composable
fun CookiesPopup(
    uiState: CookiesState,
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
    onConsent: () -> Unit = {},
    onDetailedSettings: () -> Unit = {},
    onToggle: (Boolean) -> Unit = {},
    onSave: () -> Unit = {},
) {
    val description =
        buildDescription(
            loggedIn = uiState.loggedIn,
            onConsentClick = onDetailedSettings,
            onSettingsClick = onSave,
        )

    // Draws the modal surface with rounded shape and adds navigation bar insets, keeping the
    // bottom buttons clear of the system bar.
    Column(
        modifier =
            modifier
                .background(color = AppTheme.colors.surface.modal, shape = AppTheme.shapes.normal)
                .navigationBarsPadding()
                .clickable(enabled = false, onClick = {}),
    ) {
        Text(
            text = stringResource(ThemeStrings.cookiesPopupTitle),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.title.medium,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(ThemeDimens.contentPadding),
                        start = dimensionResource(ThemeDimens.contentPadding),
                        end = dimensionResource(ThemeDimens.contentPadding),
                        bottom = dimensionResource(ThemeDimens.itemSpacing),
                    ),
        )
        Text(
            text = description,
            style = AppTheme.typography.body.regularM,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(ThemeDimens.contentPadding)),
        )
        CookiesCtaRow(
            uiState = uiState,
            onToggle = onToggle,
            onRejectClick = onClose,
            onAcceptClick = onConsent,
        )
        // When uiState.error holds a purpose, this shows the purposeNotice text with that
        // purpose's label inserted as the format argument. For example, error = WEB_MARKETING
        // fills the notice with the purposeWebMarketing string. When error is null, nothing is
        // added below the buttons.
        uiState.error?.let {
            Text(
                text = stringResource(ThemeStrings.purposeNotice, stringResource(purposeToStringRes(it))),
                color = AppTheme.colors.alert.textError,
                style = AppTheme.typography.body.regularM,
                modifier =
                    Modifier.padding(
                        start = dimensionResource(ThemeDimens.contentPadding),
                        end = dimensionResource(ThemeDimens.contentPadding),
                        bottom = dimensionResource(ThemeDimens.contentPadding),
                    ),
            )
        }
    }
}
