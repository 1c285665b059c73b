/*
 * Builds the navigation action to the webview destination, putting a nullable URL and title into a
 * Bundle under the keys "url" and "title". The private constructor makes actionToWebview the only
 * way to create it.
 */
package cz.garrimex.sazkabet.settings.moreinfo

import android.os.Bundle
import androidx.navigation.NavDirections
import theme.ThemeIds

class MoreInfoFragmentDirections private constructor() {
  private data class ActionToWebview(
    private val url: String? = null,
    private val title: String? = null,
  ) : NavDirections {
    override val actionId: Int = ThemeIds.action_to_webview

    override val arguments: Bundle
      get() = Bundle().apply {
        putString("url", url)

        putString("title", title)
      }
  }

  companion object {
    fun actionToWebview(url: String?, title: String?): NavDirections =
      ActionToWebview(url, title)
  }
}
