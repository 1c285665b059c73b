/*
 * Builds two consent-related web addresses by composing ordered lists of UriStep objects. The
 * privacy-policy URL takes its scheme and host from one authority step, then adds a fixed path,
 * the tracking step and an AAD-skip step. The consents URL uses a separate authority step, then
 * the auth-key query, then tracking.
 */
package cz.garrimex.sazkabet.settings.consents

import app.tracking.TrackingStrategy
import app.uri.AuthorityStep
import app.uri.DisableAadStep
import app.uri.PathStep
import app.uri.UriStep
import app.uri.compose

class ConsentUrlResolver(
    private val trackingStrategy: TrackingStrategy,
    private val consentsStrategy: AuthorityStep,
    private val schemeAndHostStrategy: AuthorityStep,
    private val skipAadStrategy: DisableAadStep,
    private val consentQueries: ConsentQueries
) {

    suspend fun resolvePrivacyPolicyUrl(): String =
        compose(
            listOf<UriStep>(
                schemeAndHostStrategy,
                PathStep("/zpracovani-osobnich-udaju"),
                trackingStrategy,
                skipAadStrategy
            )
        )

    suspend fun resolveConsentsUrl(): String =
        compose(
            listOf<UriStep>(
                consentsStrategy,
                consentQueries,
                trackingStrategy
            )
        )
}
