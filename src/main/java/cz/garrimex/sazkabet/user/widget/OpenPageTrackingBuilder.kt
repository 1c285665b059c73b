/*
 * Builds a tracking URL for an open-page response by composing ordered URI steps. The order is the
 * authority step, a fixed eventName=openPage parameter, optional key and customInfo parameters,
 * and the tracking strategy last.
 */
package cz.garrimex.sazkabet.user.widget

import app.tracking.TrackingStrategy
import app.uri.AuthorityStep
import app.uri.compose
import pages.OpenPageResponse

class OpenPageTrackingBuilder(
    private val schemeAndHostStrategy: AuthorityStep,
    private val trackingStrategy: TrackingStrategy,
) {
    suspend fun buildTrackingUrl(openPageResponse: OpenPageResponse): String {
        val nameEventStep = QueryParameterStep("eventName", "openPage")
        // A null key or customInfo yields a null step, which listOfNotNull drops, so absent fields
        // add no parameter.
        val keyUriStep = openPageResponse.key?.let { QueryParameterStep("key", it) }
        val customUriStep = openPageResponse.customInfo?.let { QueryParameterStep("customInfo", it) }

        return compose(
            listOfNotNull(
                schemeAndHostStrategy,
                nameEventStep,
                keyUriStep,
                customUriStep,
                trackingStrategy,
            ),
        )
    }
}
