/*
 * Implements the ConsentsClickListener callbacks with empty bodies, so it can be passed wherever a
 * listener is required and any click, consent change or URL request is ignored.
 */
package cz.garrimex.sazkabet.settings.consents

import cz.garrimex.bravovel.model.Consent

class NoOpConsentsListener : ConsentsClickListener {
    override fun onDataProcessingClicked() {}
    override fun onAgreedWithOnlyMandatoryClicked() {}

    override fun onAgreedWithAllClicked() {}
    override fun onGarrimexOnlineRulesClicked() {}

    override fun onConsentChanged(item: Consent, checked: Boolean) {}

    override fun openUrl(url: String) {}
}
