/*
 * Rebuilds the countdown destination's single required argument, usecase, from either a Bundle or
 * a SavedStateHandle. Both paths run the same checks in the same order. The key must be present,
 * CountdownUseCase must be Parcelable or Serializable, and the stored value must be non-null.
 * Because an enum is Serializable, the type check passes for CountdownUseCase. Each failed check
 * throws instead of falling back to a default.
 */
package cz.garrimex.sazkabet.user.panicbutton.countdown

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

    data class CountdownFragmentArgs(
    val usecase: CountdownUseCase
) : NavArgs {
    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): CountdownFragmentArgs {
            // The class loader is set before reading so that the stored value resolves against
            // this module's classes.
            bundle.classLoader = CountdownFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("usecase")) {
                throw IllegalArgumentException("Required argument \"usecase\" is missing and" +
                    " does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(CountdownUseCase::class.java) && !
                Serializable::class.java.isAssignableFrom(CountdownUseCase::class.java)) {
                throw UnsupportedOperationException("${CountdownUseCase::class.java.name}" +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }

            // bundle.get is deprecated, hence the suppression. A stored value of another type
            // fails the cast with ClassCastException, while a null value throws
            // IllegalArgumentException.
            @Suppress("UNCHECKED_CAST")
            val usecase = bundle.get("usecase") as CountdownUseCase?
                ?: throw IllegalArgumentException("Argument \"usecase\" is marked as " +
                    "non-null but was passed a null value.")
            return CountdownFragmentArgs(usecase)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CountdownFragmentArgs {
            if (!savedStateHandle.contains("usecase")) {
                throw IllegalArgumentException("Required argument \"usecase\" is missing and" +
                    " does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(CountdownUseCase::class.java) && !
                Serializable::class.java.isAssignableFrom(CountdownUseCase::class.java)) {
                throw UnsupportedOperationException("${CountdownUseCase::class.java.name}" +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }

            // Unlike fromBundle, this path sets no class loader, and a stored null is rejected
            // here too.
            val usecase = savedStateHandle.get<CountdownUseCase>("usecase")
                ?: throw IllegalArgumentException("Argument \"usecase\" is marked as " +
                    "non-null but was passed a null value")
            return CountdownFragmentArgs(usecase)
        }
    }
}
