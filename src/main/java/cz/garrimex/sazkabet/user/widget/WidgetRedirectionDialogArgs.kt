/*
 * Holds the arguments for the widget redirection dialog, with the same fields and keys as
 * WidgetFragmentArgs. It can be rebuilt from a Bundle or a SavedStateHandle. widget is mandatory,
 * and both readers throw IllegalArgumentException if it is missing or null. The two optional
 * strings become null whenever they are absent.
 */
package cz.garrimex.sazkabet.user.widget

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Only widget lacks a default, so WidgetRedirectionDialogArgs("w") gives playerId = null and
 * sessionToken = null.
 */
data class WidgetRedirectionDialogArgs(
    val widget: String,
    val playerId: String? = null,
    val sessionToken: String? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WidgetRedirectionDialogArgs {
            // The loader is set before the getString calls that follow.
            bundle.setClassLoader(WidgetRedirectionDialogArgs::class.java.classLoader)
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
            return WidgetRedirectionDialogArgs(__widget, __playerId, __sessionToken)
        }
        /**
         * Mirrors fromBundle for a SavedStateHandle, keeping the same required and optional rules.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WidgetRedirectionDialogArgs {
            val __widget : String?
            if (savedStateHandle.contains("widget")) {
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
            return WidgetRedirectionDialogArgs(__widget, __playerId, __sessionToken)
        }
    }
}
