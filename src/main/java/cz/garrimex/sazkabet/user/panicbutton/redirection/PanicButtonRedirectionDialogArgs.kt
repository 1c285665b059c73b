/*
 * Reads the dialog's single boolean argument, to_permanent, from either a Bundle or a
 * SavedStateHandle. When the key is absent, both paths fall back to false, matching the
 * constructor default.
 */
package cz.garrimex.sazkabet.user.panicbutton.redirection

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PanicButtonRedirectionDialogArgs(val toPermanent: Boolean = false) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): PanicButtonRedirectionDialogArgs {
            bundle.setClassLoader(PanicButtonRedirectionDialogArgs::class.java.classLoader)
            val __toPermanent : Boolean
            // A missing key gives false, and a present key gives whatever boolean was stored under
            // it.
            if (bundle.containsKey("to_permanent")) {
                __toPermanent = bundle.getBoolean("to_permanent")
            } else {
                __toPermanent = false
            }
            return PanicButtonRedirectionDialogArgs(__toPermanent)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PanicButtonRedirectionDialogArgs {
            val __toPermanent : Boolean?
            if (savedStateHandle.contains("to_permanent")) {
                __toPermanent = savedStateHandle["to_permanent"]
                // A key stored with a null value is rejected rather than mapped to false, so a
                // present but null to_permanent fails with IllegalArgumentException.
                if (__toPermanent == null) {
                    throw IllegalArgumentException("Argument \"to_permanent\" of type boolean does not support null values")
                }
            } else {
                __toPermanent = false
            }
            return PanicButtonRedirectionDialogArgs(__toPermanent)
        }
    }
}
