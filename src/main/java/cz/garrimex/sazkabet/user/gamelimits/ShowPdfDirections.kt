/*
 * Builds the navigation action to the PDF screen, exposed only through actionShowPdf.
 */
package cz.garrimex.sazkabet.user.gamelimits

import android.os.Bundle
import androidx.navigation.NavDirections
import user.R

class ShowPdfDirections {

    private data class ActionShowPdf(val url: String) : NavDirections {
        override val actionId: Int = R.id.action_show_pdf

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("url", url)
            }
    }

    companion object {
        fun actionShowPdf(url: String): NavDirections = ActionShowPdf(url)
    }
}
