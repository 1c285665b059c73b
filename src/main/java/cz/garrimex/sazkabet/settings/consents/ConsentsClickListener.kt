package cz.garrimex.sazkabet.settings.consents

import cz.garrimex.bravovel.model.Consent

/**
 * Implemented by the view model, which receives every action from the consents screen.
 */
interface ConsentsClickListener {
    fun openUrl(url: String)
    fun onCloseClicked()
    fun onBackClicked()
    fun onConsentChanged(item: Consent, checked: Boolean)
    fun onMoreInfoClicked()
    fun onDataReceiversClicked()
}
