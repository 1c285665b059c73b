/*
 * Builds the deposit web link for a widget session by passing four URI steps to compose: the
 * authority step, the DisableAadStep, a step adding the deposit path and payment query parameters,
 * and the tracking step. The work runs on the IO dispatcher taken from DispatcherSet.
 */
package cz.garrimex.sazkabet.user.widget

import android.net.Uri
import app.hostpage.payment.toPaymentMethodName
import app.settings.DispatcherSet
import app.tracking.TrackingStrategy
import app.uri.AuthorityStep
import app.uri.DisableAadStep
import app.uri.UriStep
import app.uri.compose
import kotlinx.coroutines.withContext
import user.session.WidgetArgument

class DepositMethodLinkBuilder(
    private val schemeAndHostStrategy: AuthorityStep,
    private val skipAadStrategy: DisableAadStep,
    private val trackingStrategy: TrackingStrategy,
    private val dispatchersProvider: DispatcherSet,
) {

    /**
     * The steps are handed to compose in this listed order, so the payload step sits after the
     * authority and AAD steps and before the tracking step.
     */
    suspend fun buildWidgetLink(payload: WidgetSessionPayload) = withContext(dispatchersProvider.ioDispatcher) {
        compose(
            listOf(
                schemeAndHostStrategy,
                skipAadStrategy,
                PaymentPayloadStep(payload),
                trackingStrategy,
            ),
        )
    }

    private class PaymentPayloadStep(
        private val payload: WidgetSessionPayload,
    ) : UriStep {

        /**
         * Resolves the widget from the payload's argument string, then appends the path and four
         * query parameters. The path is appended as already encoded, while appendQueryParameter
         * encodes each key and value.
         */
        override suspend fun apply(builder: Uri.Builder) {
            val widget = WidgetArgument.getWidgetFromArgument(payload.widget)

            builder.appendEncodedPath("mobilni-aplikace/vklad")
                .appendQueryParameter("NeoDL", widget.value)
                .appendQueryParameter("paymentid", widget.toPaymentMethodName())
                .appendQueryParameter("PlayerId", payload.playerId)
                .appendQueryParameter("SessionToken", payload.sessionToken)
        }
    }
}
