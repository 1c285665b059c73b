/*
 * Builds a Consent for each purpose through a provider that createProvider picks. The functional
 * purpose always gets a consented status and false as the third Consent argument, and it ignores
 * any stored entity. Every other purpose takes its status from the stored entity, with true as the
 * third argument, and falls back to UNKNOWN when there is no entity. Both carry two links to the
 * purpose page that differ only by fragment.
 */
package consent.auth

import cz.garrimex.bravovel.model.Consent
import cz.garrimex.bravovel.model.LocalConsentStatus
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.bravovel.model.entity.ConsentEntity
import app.bravovel.BravoVelConfiguration

class ConsentFactory(private val configuration: BravoVelConfiguration) {

    private val urlBuilder = configuration.webLinksConfiguration

    fun createProvider(purpose: Purpose, consentEntity: ConsentEntity?): ConsentProvider =
        when (purpose) {
            Purpose.FUNCTIONAL ->
                FunctionalConsentProvider()
            else ->
                EntityConsentProvider(purpose, consentEntity)
        }

    interface ConsentProvider {
        fun getConsent(): Consent
    }

    private inner class EntityConsentProvider(private val purpose: Purpose, private val entity: ConsentEntity?) :
        ConsentProvider {

        override fun getConsent(): Consent {
            return Consent(
                purpose,
                entity?.status ?: LocalConsentStatus.UNKNOWN,
                true,
                purpose.moreInfoAnchor(),
                purpose.dataReceiversAnchor(),
            )
        }

    }

    private inner class FunctionalConsentProvider : ConsentProvider {

        private val purpose = Purpose.FUNCTIONAL

        override fun getConsent(): Consent {
            return Consent(
                purpose,
                LocalConsentStatus.CONSENTED,
                false,
                purpose.moreInfoAnchor(),
                purpose.dataReceiversAnchor(),
            )
        }
    }

    private fun Purpose.dataReceiversAnchor() = this.buildPurposeUrl() + "#data-receivers"

    private fun Purpose.moreInfoAnchor(): String {
        return this.buildPurposeUrl() + "#more-info"
    }

    /**
     * All whitespace is stripped, including any inside configured values or the path. baseUrl must
     * end with a slash because about/purpose/ is appended directly, so base B/ and path p give
     * B/about/purpose/p?key=…&appid=…&appversion=….
     */
    private fun Purpose.buildPurposeUrl() = """
        ${urlBuilder.baseUrl}about/purpose/${this.path}
        ?key=${configuration.app.divisionSystemCode}&appid=${urlBuilder.appId}
        &appversion=${urlBuilder.appVersion}
    """.trimIndent().filterNot { it.isWhitespace() }
}
