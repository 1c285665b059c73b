/*
 * Carries the single required eventId navigation argument and converts it to and from a Bundle or
 * a SavedStateHandle under the key "eventId". Both readers throw IllegalArgumentException when the
 * key is absent or holds null, so every built instance has a non-null id.
 */
package cz.garrimex.sazkabet.velderio.events.detail.media.livescoreboard

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class LiveScoreboardFragmentArgs(
  public val eventId: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("eventId", this.eventId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LiveScoreboardFragmentArgs {
      bundle.classLoader = LiveScoreboardFragmentArgs::class.java.classLoader
      val __eventId : String?
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getString("eventId")
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      return LiveScoreboardFragmentArgs(__eventId)
    }

    /**
     * LiveScoreboardViewModel reads its id this way, because there the navigation arguments arrive
     * through the SavedStateHandle rather than a Bundle.
     */
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LiveScoreboardFragmentArgs {
      val __eventId : String?
      if (savedStateHandle.contains("eventId")) {
        __eventId = savedStateHandle["eventId"]
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      return LiveScoreboardFragmentArgs(__eventId)
    }
  }
}
