/*
 * Reads the "tab" navigation argument from either a Bundle or a SavedStateHandle into a data
 * class, and uses UNSETTLED when the key is absent. Both readers check at run time that EvtaVioTab
 * is Parcelable or Serializable, and throw UnsupportedOperationException if it is neither. Both
 * throw IllegalArgumentException when the key exists but holds null, so a missing key and an
 * explicit null behave differently. The view model builds its arguments through
 * createFromSavedState.
 */
package cz.garrimex.sazkabet.betting.evtavio.container

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.sazkabet.betting.evtavio.container.tabs.EvtaVioTab
import java.io.Serializable

data class EvtaVioFragmentArgs(
    val tab: EvtaVioTab = EvtaVioTab.UNSETTLED
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EvtaVioFragmentArgs {
            // The class loader is set so the bundle can unmarshal the EvtaVioTab value.
            bundle.setClassLoader(EvtaVioFragmentArgs::class.java.classLoader)
            val __tab : EvtaVioTab
            if (bundle.containsKey("tab")) {
                // An enum type passes this check, because Java enums are Serializable.
                if (Parcelable::class.java.isAssignableFrom(EvtaVioTab::class.java) ||
                        Serializable::class.java.isAssignableFrom(EvtaVioTab::class.java)) {
                    // The cast is unchecked against the stored type. For example, an absent key
                    // gives UNSETTLED, while a key stored with null throws.
                    __tab = bundle.get("tab") as EvtaVioTab? ?:
                            throw IllegalArgumentException("Argument \"tab\" is marked as non-null" +
                                    " but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(EvtaVioTab::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __tab = EvtaVioTab.UNSETTLED
            }
            return EvtaVioFragmentArgs(__tab)
        }

        /**
         * This follows the same rules as fromBundle but reads from the handle, which is how a view
         * model receives navigation arguments.
         */
        fun createFromSavedState(savedStateHandle: SavedStateHandle): EvtaVioFragmentArgs {
            val __tab : EvtaVioTab?
            if (savedStateHandle.contains("tab")) {
                if (Parcelable::class.java.isAssignableFrom(EvtaVioTab::class.java) ||
                        Serializable::class.java.isAssignableFrom(EvtaVioTab::class.java)) {
                    __tab = savedStateHandle.get<EvtaVioTab?>("tab") ?:
                            throw IllegalArgumentException("Argument \"tab\" is marked as non-null" +
                                    " but was passed a null value")
                } else {
                    throw UnsupportedOperationException(EvtaVioTab::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __tab = EvtaVioTab.UNSETTLED
            }
            return EvtaVioFragmentArgs(__tab)
        }
    }
}
