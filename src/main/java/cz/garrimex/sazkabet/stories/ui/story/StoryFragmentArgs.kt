/*
 * Moves the single required story argument, stored under the key "story", between a Bundle or
 * SavedStateHandle and a typed object. toBundle stores it as Parcelable or Serializable, depending
 * on which interface StoryDetail implements. Both readers reject a missing key or a null value
 * with IllegalArgumentException. Every path throws UnsupportedOperationException when StoryDetail
 * implements neither interface.
 */
package cz.garrimex.sazkabet.stories.ui.story

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.sazkabet.stories.model.StoryDetail
import java.io.Serializable

public data class StoryFragmentArgs(
    public val story: StoryDetail,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the class, not on the instance, so Parcelable wins when StoryDetail
        // implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(StoryDetail::class.java)) {
            result.putParcelable("story", this.story as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StoryDetail::class.java)) {
            result.putSerializable("story", this.story as Serializable)
        } else {
            throw UnsupportedOperationException(StoryDetail::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): StoryFragmentArgs {
            // Setting the class loader to the one that loaded StoryFragmentArgs lets the bundle
            // find the StoryDetail class when it reads the value.
            bundle.classLoader = StoryFragmentArgs::class.java.classLoader
            val __story : StoryDetail?
            if (bundle.containsKey("story")) {
                if (Parcelable::class.java.isAssignableFrom(StoryDetail::class.java) ||
                    Serializable::class.java.isAssignableFrom(StoryDetail::class.java)) {
                    // The cast is not checked against the stored type, so a value of another type
                    // under "story" fails here with ClassCastException.
                    __story = bundle.get("story") as StoryDetail?
                } else {
                    throw UnsupportedOperationException(StoryDetail::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but null is rejected apart from a missing key, so the two
                // failures give different messages.
                if (__story == null) {
                    throw IllegalArgumentException("Argument \"story\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"story\" is missing and does not have an android:defaultValue")
            }
            return StoryFragmentArgs(__story)
        }

        /**
         * Reads the same key as fromBundle but sets no class loader, and it uses the handle's
         * stored value directly.
         */
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoryFragmentArgs {
            val __story : StoryDetail?
            if (savedStateHandle.contains("story")) {
                if (Parcelable::class.java.isAssignableFrom(StoryDetail::class.java) ||
                    Serializable::class.java.isAssignableFrom(StoryDetail::class.java)) {
                    __story = savedStateHandle["story"]
                } else {
                    throw UnsupportedOperationException(StoryDetail::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__story == null) {
                    throw IllegalArgumentException("Argument \"story\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"story\" is missing and does not have an android:defaultValue")
            }
            return StoryFragmentArgs(__story)
        }
    }
}
