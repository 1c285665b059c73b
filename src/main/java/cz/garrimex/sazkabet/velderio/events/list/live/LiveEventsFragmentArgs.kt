/*
 * Holds the single sport id argument of the live events screen. It can write that argument to a
 * Bundle and read it back from a Bundle or a SavedStateHandle. A missing or null sportId makes
 * either reader throw IllegalArgumentException.
 */
package cz.garrimex.sazkabet.velderio.events.list.live

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LiveEventsFragmentArgs(
  val sportId: String
) : NavArgs {
  /**
   * Writes sportId under the same key that fromBundle reads, so
   * fromBundle(LiveEventsFragmentArgs("5").toBundle()) returns an equal instance with sportId "5".
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("sportId", this.sportId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LiveEventsFragmentArgs {
      bundle.classLoader = LiveEventsFragmentArgs::class.java.classLoader
      val __sportId : String?
      if (bundle.containsKey("sportId")) {
        __sportId = bundle.getString("sportId")
        if (__sportId == null) {
          throw IllegalArgumentException("Argument \"sportId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sportId\" is missing and does not have an android:defaultValue")
      }
      return LiveEventsFragmentArgs(__sportId)
    }

    /**
     * LiveEventsViewModel calls this, so a handle without sportId makes the view model's
     * construction fail.
     */
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LiveEventsFragmentArgs {
      val __sportId : String?
      if (savedStateHandle.contains("sportId")) {
        __sportId = savedStateHandle["sportId"]
        if (__sportId == null) {
          throw IllegalArgumentException("Argument \"sportId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sportId\" is missing and does not have an android:defaultValue")
      }
      return LiveEventsFragmentArgs(__sportId)
    }
  }
}
