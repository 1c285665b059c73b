package webview

import cz.garrimex.sazkabet.user.enrollment.EnrollmentUseCase
import cz.garrimex.sazkabet.user.registration.RegistrationUrlBuilder
import identity.IdentityLinkBuilder

/**
 * The enrollment's page: the registration's web flow, as the registration screen loads it, or the
 * web's identity verification.
 */
class EnrollmentLinkBuilder(
    private val registrationUrlBuilder: RegistrationUrlBuilder,
    private val identityLinkBuilder: IdentityLinkBuilder,
) {
    suspend fun buildUrl(useCase: EnrollmentUseCase): String = when (useCase) {
        EnrollmentUseCase.REGISTRATION -> registrationUrlBuilder.buildUrlWithoutLogin()
        EnrollmentUseCase.IDENTITY_VERIFICATION -> identityLinkBuilder.buildLink()
    }
}

/** Schemes that a web page can't load itself: the phone's dialler and e-mail app take them. */
val externalSchemes = setOf("tel", "mailto")
