/*
 * Carries the required backPopUpTo Int for the simple login screen and converts it to and from a
 * Bundle under the key "backPopUpTo". fromBundle throws IllegalArgumentException when the key is
 * absent, because the argument has no default.
 */
package cz.garrimex.sazkabet.user.simplelogin

import android.os.Bundle
import androidx.navigation.NavArgs

data class SimpleLoginFragmentArgs(
    val backPopUpTo: Int
) : NavArgs {
    @Suppress("DEPRECATION", "UNCHECKED_CAST", "DiscouragedPrivateApi")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("backPopUpTo", this.backPopUpTo)
        return result
    }

    @Suppress("DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SimpleLoginFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = SimpleLoginFragmentArgs::class.java.classLoader
            val __backPopUpTo : Int
            // Checked explicitly because getInt returns 0 for a missing key, which is
            // indistinguishable from a real value of 0.
            if (bundle.containsKey("backPopUpTo")) {
                __backPopUpTo = bundle.getInt("backPopUpTo")
            } else {
                throw IllegalArgumentException("Required argument \"backPopUpTo\" is missing and does not have an android:defaultValue")
            }
            return SimpleLoginFragmentArgs(__backPopUpTo)
        }
    }
}
