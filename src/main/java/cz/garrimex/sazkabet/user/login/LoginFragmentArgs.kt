/*
 * Rebuilds the login screen's single argument from a Bundle.
 */
package cz.garrimex.sazkabet.user.login

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
    val backPopUpTo: Int
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            return LoginFragmentArgs(
                if (bundle.containsKey("backPopUpTo")) {
                    bundle.getInt("backPopUpTo")
                } else {
                    throw IllegalArgumentException("Required argument \"backPopUpTo\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
