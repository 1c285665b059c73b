/*
 * Lists the two flows the web enrollment screen can be opened for.
 */
package cz.garrimex.sazkabet.user.enrollment

import androidx.annotation.Keep

@Keep
enum class EnrollmentUseCase {
    REGISTRATION,
    IDENTITY_VERIFICATION,
}
