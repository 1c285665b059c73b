package app.bravovel

import cz.garrimex.bravovel.model.App
import cz.garrimex.bravovel.model.AuthKeyType
import cz.garrimex.bravovel.model.Purpose
import kotlin.time.DurationUnit
import kotlin.time.Duration
import kotlin.time.toDuration

/**
 * Creates configuration for [app.bravovel.BravoVel].
 *
 * @property baseUrl Preference Center API URL
 * @property app Associated application
 * @property sharedSecretKey Shared secret key
 * @property sharedSecretValue Shared secret value
 * @property webLinksConfiguration Web links configuration
 * @property consentBarPurposes Purposes to be included in the consent bar
 * @property validStatementExpiration Valid statement expiration
 * @property recheckExpiration Recheck expiration
 * @property repeatedDisplayExpiration Repeated display expiration
 * @property authKeyTypes Auth key types that will be used
 */
data class BravoVelConfiguration(
    val baseUrl: String,
    val app: App,
    val sharedSecretKey: String,
    val sharedSecretValue: String,
    val webLinksConfiguration: WebLinksConfiguration,
    val consentBarPurposes: List<Purpose> = defaultPurposes,
    val validStatementExpiration: Duration = 360.toDuration(DurationUnit.DAYS),
    val recheckExpiration: Duration = 180.toDuration(DurationUnit.DAYS),
    val repeatedDisplayExpiration: Duration = 360.toDuration(DurationUnit.DAYS),
    val authKeyTypes: List<AuthKeyType> = listOf(app.type),
)
