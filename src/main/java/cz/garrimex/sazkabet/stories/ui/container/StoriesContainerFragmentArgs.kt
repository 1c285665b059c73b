/*
 * Carries the fragment's arguments, an array of stories and the selected index. It can be rebuilt
 * from a Bundle or from a SavedStateHandle, and StoriesContainerViewModel uses the second. Both
 * builders reject a missing key and a null value with IllegalArgumentException. equals, hashCode
 * and toString are overridden because a data class would compare and print the array by identity.
 */
package cz.garrimex.sazkabet.stories.ui.container

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.sazkabet.stories.model.StoryDetail

public data class StoriesContainerFragmentArgs(
    public val stories: Array<StoryDetail>,
    public val selectedIndex: Int,
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoriesContainerFragmentArgs) return false

        // Arrays compare by reference with ==, so the content is compared element by element.
        if (!stories.contentEquals(other.stories)) return false

        return selectedIndex == other.selectedIndex
    }

    override fun hashCode(): Int {
        // Content hash keeps hashCode consistent with the content based equals.
        var result = stories.contentHashCode()
        result = 31 * result + selectedIndex
        return result
    }

    override fun toString(): String = "StoriesContainerFragmentArgs(stories=" + stories.contentToString() +
            ", selectedIndex=" + selectedIndex + ")"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): StoriesContainerFragmentArgs {
            // Lets the bundle unmarshal StoryDetail parcelables with this class loader.
            bundle.classLoader = StoriesContainerFragmentArgs::class.java.classLoader
            val __stories : Array<StoryDetail>?
            if (bundle.containsKey("stories")) {
                val __array = bundle.getParcelableArray("stories")
                __stories = if (__array != null) {
                    // Copies into a typed array; an element that is not a StoryDetail fails with
                    // ClassCastException.
                    Array(__array.size) { idx ->
                        __array[idx] as StoryDetail
                    }
                } else {
                    null
                }
            } else {
                throw IllegalArgumentException("Required argument \"stories\" is missing and does not have an android:defaultValue")
            }
            if (__stories == null) {
                throw IllegalArgumentException("Argument \"stories\" is marked as non-null but was passed a null value.")
            }
            val __selectedIndex : Int
            // getInt returns 0 for an absent key, so presence is checked first to tell a missing
            // index from index 0.
            if (bundle.containsKey("selectedIndex")) {
                __selectedIndex = bundle.getInt("selectedIndex")
            } else {
                throw IllegalArgumentException("Required argument \"selectedIndex\" is missing and does not have an android:defaultValue")
            }
            return StoriesContainerFragmentArgs(__stories, __selectedIndex)
        }

        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoriesContainerFragmentArgs {
            val __stories : Array<StoryDetail>?
            if (savedStateHandle.contains("stories")) {
                // The handle yields a generic Parcelable array that is copied into a StoryDetail
                // array below.
                val __array = savedStateHandle.get<Array<Parcelable>?>("stories")
                __stories = if (__array != null) {
                    Array(__array.size) { idx ->
                        __array[idx] as StoryDetail
                    }
                } else {
                    null
                }
            } else {
                throw IllegalArgumentException("Required argument \"stories\" is missing and does not have an android:defaultValue")
            }
            if (__stories == null) {
                throw IllegalArgumentException("Argument \"stories\" is marked as non-null but was passed a null value")
            }
            val __selectedIndex : Int?
            if (savedStateHandle.contains("selectedIndex")) {
                __selectedIndex = savedStateHandle["selectedIndex"]
                // A key present with a null value is rejected, since the index is a non-null Int.
                if (__selectedIndex == null) {
                    throw IllegalArgumentException("Argument \"selectedIndex\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedIndex\" is missing and does not have an android:defaultValue")
            }
            return StoriesContainerFragmentArgs(__stories, __selectedIndex)
        }
    }
}
