package identity

import app.tracking.TrackingStrategy
import app.uri.AuthorityStep
import app.uri.DisableAadStep
import app.uri.QueryStep
import app.uri.compose
import cz.garrimex.hostpage.widget.Widget

/**
 * Builds the web's link to the identity verification: the site opens the widget that NeoDL names,
 * as the deposit links ask for theirs.
 */
class IdentityLinkBuilder(
    private val schemeAndHostStrategy: AuthorityStep,
    private val skipAadStrategy: DisableAadStep,
    private val trackingStrategy: TrackingStrategy,
) {
    suspend fun buildLink(): String = compose(
        listOf(
            schemeAndHostStrategy,
            QueryStep(mapOf("NeoDL" to Widget.IDENTITY_VERIFICATION.value)),
            skipAadStrategy,
            trackingStrategy,
        )
    )
}
