/*
 * Carries the single required eventId argument and converts it to and from a Bundle or
 * SavedStateHandle under the key "eventId". Equality, hash and string form depend on eventId
 * alone. Both readers throw IllegalArgumentException, with distinct messages, when the key is
 * absent or holds null, so a successfully built instance always has a non-null id.
 */
package cz.garrimex.sazkabet.velderio.events.detail.bettingratios

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

class EventDetailBettingRatiosFragmentArgs(public val eventId: String) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The key must match the one read by fromBundle and fromSavedStateHandle, or reading back
    // fails as missing.
    result.putString("eventId", this.eventId)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventDetailBettingRatiosFragmentArgs) return false

    if (eventId != other.eventId) return false

    return true
  }

  /**
   * Derived only from eventId so equal instances hash equally.
   */
  override fun hashCode(): Int {
    var result = eventId.hashCode()
    return result
  }

  override fun toString(): String {
    return "EventDetailBettingRatiosFragmentArgs(eventId=$eventId)"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EventDetailBettingRatiosFragmentArgs {
      // The bundle is given this class's loader before any value is read from it.
      bundle.setClassLoader(EventDetailBettingRatiosFragmentArgs::class.java.getClassLoader())
      val __eventId : String?
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getString("eventId")
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      return EventDetailBettingRatiosFragmentArgs(__eventId)
    }

    /**
     * Applies the same missing and null rules as fromBundle, reading the value as a nullable
     * String from the handle.
     */
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EventDetailBettingRatiosFragmentArgs {
      val __eventId : String?
      if (savedStateHandle.contains("eventId")) {
        __eventId = savedStateHandle["eventId"]
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      return EventDetailBettingRatiosFragmentArgs(__eventId)
    }
  }
}
