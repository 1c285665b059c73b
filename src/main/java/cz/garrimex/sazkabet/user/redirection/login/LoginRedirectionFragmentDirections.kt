/*
 * Builds the two navigation actions this screen can take, one to full login and one to simple
 * login. Each action pairs its action id with a Bundle that holds backPopUpTo under the same key
 * LoginRedirectionFragmentArgs reads.
 */
package cz.garrimex.sazkabet.user.redirection.login

import android.os.Bundle
import app.user3.R
import androidx.navigation.NavDirections

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class LoginRedirectionFragmentDirections private constructor() {
  private data class ActionToLogin(
    val backPopUpTo: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_login

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so callers never share one instance.
        val result = Bundle()
        result.putInt("backPopUpTo", this.backPopUpTo)
        return result
      }
  }

  private data class ActionToSimpleLogin(
    val backPopUpTo: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_simple_login

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("backPopUpTo", this.backPopUpTo)
        return result
      }
  }

  companion object {
    fun toLogin(backPopUpTo: Int): NavDirections = ActionToLogin(backPopUpTo)

    fun toSimpleLogin(backPopUpTo: Int): NavDirections = ActionToSimpleLogin(backPopUpTo)
  }
}
