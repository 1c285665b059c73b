/*
 * Supplies the consent-bar purposes that BravoVelConfiguration uses when none are passed.
 */
package app.bravovel

import cz.garrimex.bravovel.model.Purpose

val defaultPurposes: List<Purpose> = listOf(
    Purpose.ANALYTICS,
    Purpose.MARKETING,
    Purpose.THIRD_PARTY_CONTENT,
)
