/*
 * Assembles registration URLs by passing a list of URI steps to compose: the injected authority,
 * tracking and skipAadStrategy steps, a fixed PathStep and one closing step. buildUrl ends with a
 * step that adds a login query parameter. buildUrlWithoutLogin puts the path before tracking and
 * ends with MobileViewStep instead.
 */
package cz.garrimex.sazkabet.user.registration

import android.net.Uri
import app.tracking.TrackingStrategy
import app.uri.AuthorityStep
import app.uri.DisableAadStep
import app.uri.MobileViewStep
import app.uri.PathStep
import app.uri.UriStep
import app.uri.compose

class RegistrationUrlBuilder(
    private val schemeAndHostStrategy: AuthorityStep,
    private val trackingStrategy: TrackingStrategy,
    private val skipAadStrategy: DisableAadStep
) {
    suspend fun buildUrl(): String {
        return compose(
            listOf(
                schemeAndHostStrategy,
                trackingStrategy,
                skipAadStrategy,
                PathStep("registrace"),
                LoginQueryParameterStrategy()
            )
        )
    }

    suspend fun buildUrlWithoutLogin(): String {
        return compose(
            listOf(
                schemeAndHostStrategy,
                PathStep("registrace"),
                trackingStrategy,
                skipAadStrategy,
                MobileViewStep()
            )
        )
    }

    private inner class LoginQueryParameterStrategy : UriStep {
        /**
         * appendQueryParameter adds a new pair each time, so applying this step twice would repeat
         * the parameter.
         */
        override suspend fun apply(builder: Uri.Builder) {
            builder.appendQueryParameter("neodl", "login")
        }
    }
}
