/*
 * Maps consent purposes and consent detail types to text resource ids from ThemeStrings, so each
 * purpose gets a title and a description and each detail type gets a label.
 */
package consents

import app.theme.ThemeStrings
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.sazkabet.settings.consents.ConsentDetailType

object ConsentTextMapper {
    /**
     * Only ANALYTICS, MARKETING, THIRD_PARTY_CONTENT and FUNCTIONAL have titles, and any other
     * Purpose throws IllegalStateException through error().
     */
    fun getPurposeTitleRes(purpose: Purpose): Int =
        when (purpose) {
            Purpose.ANALYTICS -> ThemeStrings.analyticsTitleRes
            Purpose.MARKETING -> ThemeStrings.marketingTitleRes
            Purpose.THIRD_PARTY_CONTENT -> ThemeStrings.thirdPartyContentTitleRes
            Purpose.FUNCTIONAL -> ThemeStrings.functionalTitleRes
            else -> error("No text defined for purpose: $purpose")
        }

    /**
     * There is no else branch, so this when must cover every ConsentDetailType and a new type
     * fails compilation until it is mapped here.
     */
    fun getTypeTextRes(type: ConsentDetailType): Int =
        when (type) {
            ConsentDetailType.MORE_INFO -> ThemeStrings.moreInfoRes
            ConsentDetailType.DATA_RECEIVERS -> ThemeStrings.dataReceiversRes
        }

    /**
     * Covers the same four purposes as getPurposeTitleRes and throws the same way for any other
     * purpose.
     */
    fun getPurposeDescriptionRes(purpose: Purpose): Int =
        when (purpose) {
            Purpose.ANALYTICS -> ThemeStrings.analyticsDescriptionRes
            Purpose.MARKETING -> ThemeStrings.marketingDescriptionRes
            Purpose.THIRD_PARTY_CONTENT -> ThemeStrings.thirdPartyContentDescriptionRes
            Purpose.FUNCTIONAL -> ThemeStrings.functionalDescriptionRes
            else -> error("No text defined for purpose: $purpose")
        }
}
