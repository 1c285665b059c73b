/*
 * Converts the fragment's single payload argument to and from a Bundle or a SavedStateHandle under
 * the key payload. Writing picks Parcelable before Serializable, based on the interfaces
 * SportRadarPayload implements, and reading requires the key to be present with a non-null value.
 * The fragment writes with toBundle in newInstance, and the view model reads with
 * fromSavedStateHandle.
 */
package cz.garrimex.sazkabet.velderio.events.detail.media.sportradar

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.model.SportRadarPayload
import java.io.Serializable

data class SportRadarFragmentArgs(
    val payload: SportRadarPayload,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the class, not the value, so the same branch runs for every payload, and
        // a type implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SportRadarPayload::class.java)) {
            result.putParcelable("payload", this.payload as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SportRadarPayload::class.java)) {
            result.putSerializable("payload", this.payload as Serializable)
        } else {
            // Any other payload type throws here instead of returning a bundle without the
            // argument.
            throw UnsupportedOperationException(SportRadarPayload::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SportRadarFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the app's own payload class.
            bundle.classLoader = SportRadarFragmentArgs::class.java.classLoader
            val __payload : SportRadarPayload?
            if (bundle.containsKey("payload")) {
                if (Parcelable::class.java.isAssignableFrom(SportRadarPayload::class.java) ||
                        Serializable::class.java.isAssignableFrom(SportRadarPayload::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException.
                    __payload = bundle.get("payload") as SportRadarPayload?
                } else {
                    throw UnsupportedOperationException(SportRadarPayload::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that exists but holds null is rejected just like a missing one, with its
                // own message.
                if (__payload == null) {
                    throw IllegalArgumentException("Argument \"payload\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payload\" is missing and does not have an android:defaultValue")
            }
            return SportRadarFragmentArgs(__payload)
        }

        /**
         * Runs the same checks as fromBundle but reads through the handle, so no class loader
         * needs setting.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SportRadarFragmentArgs {
            val __payload : SportRadarPayload?
            if (savedStateHandle.contains("payload")) {
                if (Parcelable::class.java.isAssignableFrom(SportRadarPayload::class.java) ||
                        Serializable::class.java.isAssignableFrom(SportRadarPayload::class.java)) {
                    __payload = savedStateHandle.get<SportRadarPayload?>("payload")
                } else {
                    throw UnsupportedOperationException(SportRadarPayload::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__payload == null) {
                    throw IllegalArgumentException("Argument \"payload\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payload\" is missing and does not have an android:defaultValue")
            }
            return SportRadarFragmentArgs(__payload)
        }
    }
}
