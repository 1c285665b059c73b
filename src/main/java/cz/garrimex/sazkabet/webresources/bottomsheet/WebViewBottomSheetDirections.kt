package cz.garrimex.sazkabet.webresources.bottomsheet

import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections

class WebViewBottomSheetDirections private constructor() {
  /** To the app's screen that a link of the page matches, with the link's arguments. */
  private data class ActionOpenDeeplink(
    private val deeplink: NavDestination.DeepLinkMatch
  ) : NavDirections {
    override val actionId: Int = deeplink.destination.id

    override val arguments: Bundle
      get() = deeplink.matchingArgs ?: Bundle()
  }

  companion object {
    fun actionOpenDeeplink(deeplink: NavDestination.DeepLinkMatch): NavDirections = ActionOpenDeeplink(deeplink)
  }
}
