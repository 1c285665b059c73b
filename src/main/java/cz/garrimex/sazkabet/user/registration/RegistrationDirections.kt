/*
 * Provides the action that opens a PDF destination. The private constructor leaves the companion
 * factory as the only way in, and each read of arguments builds a fresh Bundle holding the URL
 * under "url".
 */
package cz.garrimex.sazkabet.user.registration

import android.os.Bundle
import androidx.navigation.NavDirections
import app.user3.LeagueMenuIds

class RegistrationDirections private constructor() {
    private data class ActionShowPdf(
        private val url: String
    ) : NavDirections {
        override val actionId: Int = LeagueMenuIds.actionShowPdf

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                return result
            }
    }

    companion object {
        fun actionShowPdf(url: String): NavDirections = ActionShowPdf(url)
    }
}
