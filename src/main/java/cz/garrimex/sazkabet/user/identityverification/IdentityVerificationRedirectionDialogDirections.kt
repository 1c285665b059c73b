/*
 * Builds the navigation action to enrollment, carrying the use case and the optional user name and
 * phone number as arguments.
 */
package cz.garrimex.sazkabet.user.identityverification

import androidx.navigation.NavDirections
import app.R
import cz.garrimex.sazkabet.user.enrollment.EnrollmentUseCase
import webview.WebViewEnrollmentArgs

class IdentityVerificationRedirectionDialogDirections private constructor() {
    companion object {
        /** The arguments go under the keys that WebViewEnrollmentArgs reads. */
        fun actionToEnrollment(useCase: EnrollmentUseCase, userName: String?, phoneNumber: String?): NavDirections =
            object : NavDirections {
                override val actionId: Int = R.id.actionToEnrollment
                // The bundle is built once, when the object is created, because arguments is a
                // stored property with an initializer.
                override val arguments = WebViewEnrollmentArgs(useCase, userName, phoneNumber).toBundle()
            }
    }
}
