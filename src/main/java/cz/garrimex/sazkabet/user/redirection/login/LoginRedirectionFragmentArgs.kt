/*
 * Holds this screen's single navigation argument, rebuilt from a Bundle by fromBundle. A missing
 * backPopUpTo key yields 0, the same value as the constructor default.
 */
package cz.garrimex.sazkabet.user.redirection.login

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginRedirectionFragmentArgs(
  val backPopUpTo: Int = 0
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoginRedirectionFragmentArgs {
      // The class loader is set before any read so that unparcelling uses this module's classes.
      bundle.classLoader = LoginRedirectionFragmentArgs::class.java.classLoader
      val __backPopUpTo : Int
      if (bundle.containsKey("backPopUpTo")) {
        __backPopUpTo = bundle.getInt("backPopUpTo")
      } else {
        __backPopUpTo = 0
      }
      return LoginRedirectionFragmentArgs(__backPopUpTo)
    }
  }
}
