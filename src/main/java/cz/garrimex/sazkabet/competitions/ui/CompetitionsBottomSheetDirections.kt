/*
 * Builds the navigation direction from the competitions bottom sheet to the web link screen, with
 * the given url in its arguments under "url"; only the companion factory creates it.
 */
package cz.garrimex.sazkabet.competitions.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import cz.garrimex.sazkabet.R

class CompetitionsBottomSheetDirections private constructor() {
  private data class ActionToWebLink(
    private val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_competitions_to_web_link

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  companion object {
    fun actionToWebLink(url: String): NavDirections = ActionToWebLink(url)
  }
}
