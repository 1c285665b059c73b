/*
 * Consent state is either Loading or Content holding the main consents, login flag and optional
 * auth key.
 */
package cz.garrimex.sazkabet.settings.consents

import cz.garrimex.bravovel.model.Consent

sealed interface ConsentsState2 {

    data class Content(
        val mainConsents: List<Consent>,
        val loggedIn: Boolean,
        val authKey: String?
    ) : ConsentsState2

    data object Loading : ConsentsState2

}
