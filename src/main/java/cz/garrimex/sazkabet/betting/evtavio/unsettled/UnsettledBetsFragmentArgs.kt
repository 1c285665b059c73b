/*
 * Carries the single required filter argument for the unsettled-bets screen. toBundle stores it
 * under the key "filter" as a Parcelable or a Serializable, whichever UnsettledFilter implements.
 * fromBundle and fromSavedStateHandle read that key back. Both readers throw if the key is missing
 * or holds null, or if the filter type is neither Parcelable nor Serializable.
 */
package cz.garrimex.sazkabet.betting.evtavio.unsettled

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

public data class UnsettledBetsFragmentArgs(
  public val filter: UnsettledFilter
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  @SuppressLint("RestrictedApi")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a filter type implementing both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(UnsettledFilter::class.java)) {
      result.putParcelable("filter", this.filter as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UnsettledFilter::class.java)) {
      result.putSerializable("filter", this.filter as Serializable)
    } else {
      throw UnsupportedOperationException(UnsettledFilter::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): UnsettledBetsFragmentArgs {
      // The class loader is set before reading so the bundle can rebuild the app's own filter
      // class when it unparcels or deserializes the value.
      bundle.setClassLoader(UnsettledBetsFragmentArgs::class.java.classLoader)
      if (!bundle.containsKey("filter")) {
        throw IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue")
      }
      // The type check repeats the one in toBundle, so reading fails the same way writing would
      // for an unsupported filter type.
      if (!Parcelable::class.java.isAssignableFrom(UnsettledFilter::class.java) &&
          !Serializable::class.java.isAssignableFrom(UnsettledFilter::class.java)) {
        throw UnsupportedOperationException(UnsettledFilter::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Casting to the nullable type lets a stored null reach the elvis check and fail with this
      // message instead of a cast error.
      val filter = bundle.get("filter") as UnsettledFilter?
          ?: throw IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.")
      return UnsettledBetsFragmentArgs(filter)
    }

    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UnsettledBetsFragmentArgs {
      if (!savedStateHandle.contains("filter")) {
        throw IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(UnsettledFilter::class.java) &&
          !Serializable::class.java.isAssignableFrom(UnsettledFilter::class.java)) {
        throw UnsupportedOperationException(UnsettledFilter::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A key that is present but holds null passes the contains check above and is rejected here.
      val filter = savedStateHandle.get<UnsettledFilter?>("filter")
          ?: throw IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value")
      return UnsettledBetsFragmentArgs(filter)
    }
  }
}
