/*
 * Holds this screen's single required navigation argument and rebuilds it from a Bundle or a
 * SavedStateHandle under the key "longExclusionPayload". Both factories run the same checks in the
 * same order. A missing key throws IllegalArgumentException, a type that is neither Parcelable nor
 * Serializable throws UnsupportedOperationException, and a stored null throws
 * IllegalArgumentException. LongExclusionPayload is an enum, and Java enums are Serializable, so
 * the type check passes and reading continues.
 */
package cz.garrimex.sazkabet.user.panicbutton.longexclusion

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class LongExclusionFragmentArgs(
    val longExclusionPayload: LongExclusionPayload
) : NavArgs {
    companion object {
        @Suppress("unused")
        @JvmStatic
        fun fromBundle(bundle: Bundle): LongExclusionFragmentArgs {
            // The Bundle needs this class loader so that it can rebuild the app's own types when
            // it reads values.
            bundle.classLoader = LongExclusionFragmentArgs::class.java.classLoader
            val __longExclusionPayload : LongExclusionPayload?
            if (bundle.containsKey("longExclusionPayload")) {
                if (Parcelable::class.java.isAssignableFrom(LongExclusionPayload::class.java) ||
                    Serializable::class.java.isAssignableFrom(LongExclusionPayload::class.java)) {
                    // The untyped value is cast, so a value of another type under this key throws
                    // ClassCastException here rather than at a later use.
                    __longExclusionPayload = bundle.get("longExclusionPayload") as LongExclusionPayload?
                    if (__longExclusionPayload == null) {
                        throw IllegalArgumentException("Argument \"longExclusionPayload\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(LongExclusionPayload::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"longExclusionPayload\" is missing and does not have an android:defaultValue")
            }
            return LongExclusionFragmentArgs(__longExclusionPayload)
        }

        @Suppress("unused")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LongExclusionFragmentArgs {
            val __longExclusionPayload : LongExclusionPayload?
            if (savedStateHandle.contains("longExclusionPayload")) {
                if (Parcelable::class.java.isAssignableFrom(LongExclusionPayload::class.java) ||
                    Serializable::class.java.isAssignableFrom(LongExclusionPayload::class.java)) {
                    // The typed get returns the value already held by the handle, so unlike
                    // fromBundle no class loader is set first.
                    __longExclusionPayload = savedStateHandle["longExclusionPayload"]
                    if (__longExclusionPayload == null) {
                        throw IllegalArgumentException("Argument \"longExclusionPayload\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(LongExclusionPayload::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"longExclusionPayload\" is missing and does not have an android:defaultValue")
            }
            return LongExclusionFragmentArgs(__longExclusionPayload)
        }
    }
}
