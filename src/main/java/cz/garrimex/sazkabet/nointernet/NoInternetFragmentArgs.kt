/*
 * Holds the single required argument of the no-internet screen and reads it from a navigation
 * Bundle. fromBundle throws IllegalArgumentException when source is missing or null, so the screen
 * cannot be built without knowing whether splash or main opened it.
 */
package cz.garrimex.sazkabet.nointernet

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

public data class NoInternetFragmentArgs(
  public val source: NoInternetSource,
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NoInternetFragmentArgs {
      bundle.setClassLoader(NoInternetFragmentArgs::class.java.classLoader)
      val __source : NoInternetSource?
      if (bundle.containsKey("source")) {
        // NoInternetSource is an enum, and enums are Serializable, so the value is read with get
        // and cast.
        if (Parcelable::class.java.isAssignableFrom(NoInternetSource::class.java) ||
            Serializable::class.java.isAssignableFrom(NoInternetSource::class.java)) {
          __source = bundle.get("source") as NoInternetSource?
        } else {
          throw UnsupportedOperationException(NoInternetSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      return NoInternetFragmentArgs(__source)
    }
  }
}
