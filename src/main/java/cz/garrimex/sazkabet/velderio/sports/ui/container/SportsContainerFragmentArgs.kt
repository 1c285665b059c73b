/*
 * Reads the selectedTab navigation argument from either a Bundle or a SavedStateHandle, and falls
 * back to SPORTS when the key is absent. Both readers follow the same path: check for the key,
 * confirm the enum type can be stored, then cast the stored value and reject null. The type check
 * always passes, because a Kotlin enum is Serializable.
 */
package cz.garrimex.sazkabet.velderio.sports.ui.container

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class SportsContainerFragmentArgs(
    val selectedTab: SportsContainerTab = SportsContainerTab.SPORTS
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SportsContainerFragmentArgs {
            // Sets the bundle's class loader to this class's loader before get, so the stored
            // value can be read back as SportsContainerTab.
            bundle.classLoader = SportsContainerFragmentArgs::class.java.classLoader
            val selectedTab: SportsContainerTab
            if (bundle.containsKey("selectedTab")) {
                if (Parcelable::class.java.isAssignableFrom(SportsContainerTab::class.java) ||
                    Serializable::class.java.isAssignableFrom(SportsContainerTab::class.java)
                ) {
                    // A key that is present but holds null throws instead of falling back. For
                    // example, selectedTab = TRENDING yields TRENDING, while an empty bundle
                    // yields SPORTS.
                    selectedTab = bundle.get("selectedTab") as SportsContainerTab? ?: throw IllegalArgumentException(
                        "Argument \"selectedTab\" is marked as non-null but was passed a null value."
                    )
                } else {
                    throw UnsupportedOperationException(SportsContainerTab::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                selectedTab = SportsContainerTab.SPORTS
            }
            return SportsContainerFragmentArgs(selectedTab)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SportsContainerFragmentArgs {
            val selectedTab: SportsContainerTab
            if (savedStateHandle.contains("selectedTab")) {
                if (Parcelable::class.java.isAssignableFrom(SportsContainerTab::class.java) ||
                    Serializable::class.java.isAssignableFrom(SportsContainerTab::class.java)
                ) {
                    // Follows the same null rule as fromBundle, so an absent key and a null value
                    // lead to different results.
                    selectedTab = savedStateHandle.get<SportsContainerTab>("selectedTab") ?: throw IllegalArgumentException(
                        "Argument \"selectedTab\" is marked as non-null but was passed a null value"
                    )
                } else {
                    throw UnsupportedOperationException(SportsContainerTab::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                selectedTab = SportsContainerTab.SPORTS
            }
            return SportsContainerFragmentArgs(selectedTab)
        }
    }
}
