/*
 * True only when a consent's local status is CONSENTED.
 */
package cz.garrimex.sazkabet.settings.consents

import cz.garrimex.bravovel.model.Consent
import cz.garrimex.bravovel.model.LocalConsentStatus

val Consent.isConsented get() = status == LocalConsentStatus.CONSENTED
