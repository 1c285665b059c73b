/*
 * Holds a consent toggle awaiting changeConsent: its purpose and new value.
 */
package cz.garrimex.sazkabet.settings.notifications

import cz.garrimex.bravovel.model.Purpose

internal data class PendingConsentChange(
    val purpose: Purpose,
    val isConsented: Boolean,
)
