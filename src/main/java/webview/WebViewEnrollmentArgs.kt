/*
 * Navigation arguments stored under the keys "useCase", "userName" and "phoneNumber". toBundle
 * writes them, and fromBundle and fromSavedStateHandle read them back, so all three must use the
 * same keys. Only useCase is required.
 */
package webview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.sazkabet.user.enrollment.EnrollmentUseCase

/**
 * The enrollment screen's arguments: what the enrollment is for, and the player's name and phone
 * number where they are known.
 */
data class WebViewEnrollmentArgs(
    val useCase: EnrollmentUseCase,
    val userName: String? = null,
    val phoneNumber: String? = null,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putSerializable("useCase", useCase)
        putString("userName", userName)
        putString("phoneNumber", phoneNumber)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewEnrollmentArgs {
            // Gives the bundle this class's loader so the serialized use case can be resolved when
            // it is read.
            bundle.classLoader = WebViewEnrollmentArgs::class.java.classLoader
            // A bundle without a use case fails the non-null cast and throws.
            @Suppress("DEPRECATION")
            return WebViewEnrollmentArgs(
                bundle.getSerializable("useCase") as EnrollmentUseCase,
                bundle.getString("userName"),
                bundle.getString("phoneNumber"),
            )
        }

        /**
         * The !! throws when the handle has no use case; a missing name or phone becomes null.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) = WebViewEnrollmentArgs(
            savedStateHandle.get<EnrollmentUseCase>("useCase")!!,
            savedStateHandle["userName"],
            savedStateHandle["phoneNumber"],
        )
    }
}
