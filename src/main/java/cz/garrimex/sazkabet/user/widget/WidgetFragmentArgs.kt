/*
 * Holds the arguments for a widget destination and rebuilds them from a Bundle or from a
 * SavedStateHandle. Both readers keep the same rules: widget must be present and non-null, while
 * playerId and sessionToken fall back to null. The keys match those RedirectToWidget writes.
 */
package cz.garrimex.sazkabet.user.widget

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WidgetFragmentArgs(
    val widget: String,
    val playerId: String? = null,
    val sessionToken: String? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WidgetFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(WidgetFragmentArgs::class.java.classLoader)
            val __widget : String?
            if (bundle.containsKey("widget")) {
                __widget = bundle.getString("widget")
                if (__widget == null) {
                    throw IllegalArgumentException("Argument \"widget\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"widget\" is missing and does not have an android:defaultValue")
            }
            val __playerId : String?
            if (bundle.containsKey("playerId")) {
                __playerId = bundle.getString("playerId")
            } else {
                __playerId = null
            }
            val __sessionToken : String?
            if (bundle.containsKey("sessionToken")) {
                __sessionToken = bundle.getString("sessionToken")
            } else {
                __sessionToken = null
            }
            return WidgetFragmentArgs(__widget, __playerId, __sessionToken)
        }
        /**
         * Applies the same rules as fromBundle but reads from a SavedStateHandle, so there is no
         * class loader step.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WidgetFragmentArgs {
            val __widget : String?
            if (savedStateHandle.contains("widget")) {
                // The null check is still needed: the handle can hold the key with a null value,
                // and the widget property is non-null.
                __widget = savedStateHandle["widget"]
                if (__widget == null) {
                    throw IllegalArgumentException("Argument \"widget\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"widget\" is missing and does not have an android:defaultValue")
            }
            val __playerId : String?
            if (savedStateHandle.contains("playerId")) {
                __playerId = savedStateHandle["playerId"]
            } else {
                __playerId = null
            }
            val __sessionToken : String?
            if (savedStateHandle.contains("sessionToken")) {
                __sessionToken = savedStateHandle["sessionToken"]
            } else {
                __sessionToken = null
            }
            return WidgetFragmentArgs(__widget, __playerId, __sessionToken)
        }
    }
}
