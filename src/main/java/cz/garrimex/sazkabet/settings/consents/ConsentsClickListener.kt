/*
 * Callbacks the consents screen raises for links, the bulk agreement buttons and single consent
 * toggles.
 */
package cz.garrimex.sazkabet.settings.consents

import cz.garrimex.bravovel.model.Consent

interface ConsentsClickListener {
    fun openUrl(url: String)
    fun onDataProcessingClicked()
    fun onAgreedWithOnlyMandatoryClicked()
    fun onAgreedWithAllClicked()
    fun onGarrimexOnlineRulesClicked()
    fun onConsentChanged(item: Consent, checked: Boolean)
}
