/*
 * Builds the navigation action to the PDF screen: the URL is put in a Bundle under the key url
 * with action id action_showPdf, and the private constructor leaves only the companion factory.
 */
package cz.garrimex.sazkabet.webresources.webview

import android.os.Bundle
import androidx.navigation.NavDirections
import webresources.R

class WebViewFragmentDirections private constructor() {
  private data class ActionShowPdf(
    private val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_showPdf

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
