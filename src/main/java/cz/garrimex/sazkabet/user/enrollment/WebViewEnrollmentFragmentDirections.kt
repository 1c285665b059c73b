package cz.garrimex.sazkabet.user.enrollment

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.R

class WebViewEnrollmentFragmentDirections private constructor() {
    companion object {
        /** The page's route (a PDF) for the PDF viewer, under its "url" argument. */
        fun actionOpenRoute(route: String): NavDirections = object : NavDirections {
            override val actionId: Int = R.id.actionOpenRoute
            override val arguments = bundleOf("url" to route)
        }
    }
}
