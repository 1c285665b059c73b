/*
 * Renders one consent row in Compose: a switch with purpose title and description, then links that
 * open the consent's more-info and data-receivers URLs. Every user action goes out through the
 * passed ConsentsClickListener. The row keeps no state, so the switch shows whatever status the
 * given Consent has until the caller supplies an updated one. ConsentSwitch is the public entry
 * and composes the two private helpers.
 */
package app.ui.consents

import app.compose.components.SwitchWithText
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import consents.ConsentTextMapper
import cz.garrimex.bravovel.model.Consent
import cz.garrimex.bravovel.model.LocalConsentStatus
import cz.garrimex.sazkabet.settings.consents.ConsentDetailType
import cz.garrimex.sazkabet.settings.consents.ConsentsClickListener
import resources.R
import ui.theme.AppTheme
import ui.theme.Sizes

/**
 * Implements every ConsentsClickListener callback with an empty body, so calls through it have no
 * effect.
 */
private val noOpListener = object : ConsentsClickListener {
    override fun onDataProcessingClicked() {}
    override fun onAgreedWithOnlyMandatoryClicked() {}
    override fun onAgreedWithAllClicked() {}
    override fun onGarrimexOnlineRulesClicked() {}
    override fun openUrl(url: String) {}
    override fun onConsentChanged(item: Consent, checked: Boolean) {}
}

@Composable
private fun ConsentPurposeSwitch(
    consent: Consent,
    clickListener: ConsentsClickListener,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
    ) {
        // The switch is on only when status is CONSENTED. Toggling reports the consent and the
        // requested value to the listener, and the caller must pass an updated Consent for the
        // switch to change.
        SwitchWithText(
            text = stringResource(ConsentTextMapper.getPurposeTitleRes(consent.purpose)),
            checked = consent.status == LocalConsentStatus.CONSENTED,
            onCheckedChange = { clickListener.onConsentChanged(consent, it) },
            enabled = consent.enabled,
        )
        Spacer(modifier = Modifier.height(Sizes.space8))
        // The 16 start and end padding lines the description up with the link rows below.
        Text(
            text = stringResource(ConsentTextMapper.getPurposeDescriptionRes(consent.purpose)),
            modifier = Modifier.padding(
                start = Sizes.space16,
                end = Sizes.space16,
                bottom = Sizes.space8,
            ),
            color = AppTheme.colors.text.secondary,
            style = AppTheme.typography.body.mediumS,
        )
    }
}

/**
 * item supplies the switch state and both link URLs; isLast affects only the bottom divider.
 */
@Composable
fun ConsentSwitch(
    item: Consent,
    clickListener: ConsentsClickListener,
    isLast: Boolean,
    modifier: Modifier = Modifier,
) {
    // background is applied before padding, so the colour also fills the 8 top padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background.primary)
            .padding(top = Sizes.space8),
    ) {
        ConsentPurposeSwitch(
            consent = item,
            clickListener = clickListener,
        )

        // Each link hands the consent's own URL string to openUrl; the row itself opens nothing.
        ConsentTextButtonLink(
            consentDetailType = ConsentDetailType.MORE_INFO,
            onClick = { clickListener.openUrl(item.moreInfoLink) },
        )
        Divider(
            modifier = Modifier.padding(vertical = Sizes.space8),
            color = AppTheme.colors.border.border,
        )

        ConsentTextButtonLink(
            consentDetailType = ConsentDetailType.DATA_RECEIVERS,
            onClick = { clickListener.openUrl(item.dataReceiversLink) },
        )
        Spacer(modifier = Modifier.height(Sizes.space8))

        // no divider after the last item
        if (!isLast)
            Divider(color = AppTheme.colors.border.border)
    }
}

@Composable
private fun ConsentTextButtonLink(
    consentDetailType: ConsentDetailType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the touch area includes the 8 vertical and 16 horizontal
    // padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = Sizes.space8)
            .padding(start = Sizes.space16, end = Sizes.space16),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all width left after the spacer and icon, so long text wraps
        // instead of pushing the arrow off the row.
        Text(
            text = stringResource(ConsentTextMapper.getTypeTextRes(consentDetailType)),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.body.mediumXS,
        )

        Spacer(modifier = Modifier.width(Sizes.space8))
        // A null contentDescription keeps the arrow out of accessibility output, and the label
        // text carries the meaning.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_forward),
            contentDescription = null,
            tint = AppTheme.colors.icon.action,
        )
    }
}
