/*
 * Assembles the RG hub address by composing a fixed sequence of URI steps into a string.
 */
package cz.garrimex.sazkabet.user.gamelimits

import app.tracking.TrackingStrategy
import app.uri.AuthorityStep
import app.uri.DisableAadStep
import app.uri.MobileViewStep
import app.uri.PathStep
import app.uri.QueryStep
import app.uri.UriStep
import app.uri.compose

/**
 * Builds link to the RG hub
 *
 * The object requires specific [AuthorityStep]
 */
class GameLimitsLinkBuilder(
    private val schemeAndHostStrategy: AuthorityStep,
    private val skipAadStrategy: DisableAadStep,
    private val trackingStrategy: TrackingStrategy
) {
    /**
     * Steps are handed to compose in this order: the injected authority, the fixed webview path,
     * the rg-limits=true query, mobile view, then the injected AAD and tracking steps.
     */
    suspend fun buildLink(): String = compose(
        listOf<UriStep>(
            schemeAndHostStrategy,
            PathStep("mobilni-aplikace/webview"),
            QueryStep(mapOf("rg-limits" to "true")),
            MobileViewStep(),
            skipAadStrategy,
            trackingStrategy
        )
    )

    private companion object
}
