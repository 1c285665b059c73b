/*
 * Carries one required navigation argument, the league ID, between a typed data class and a Bundle
 * or SavedStateHandle. toBundle writes it under the "leagueId" key, and both factory methods read
 * that same key back. They throw IllegalArgumentException when the key is absent or its value is
 * null.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.events

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LeagueEventsFragmentArgs(
  val leagueId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("leagueId", this.leagueId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LeagueEventsFragmentArgs {
      // The class loader is set before any read, so unparcelling uses the loader of this class.
      bundle.setClassLoader(LeagueEventsFragmentArgs::class.java.classLoader)
      val __leagueId : String?
      if (bundle.containsKey("leagueId")) {
        __leagueId = bundle.getString("leagueId")
        if (__leagueId == null) {
          throw IllegalArgumentException("Argument \"leagueId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"leagueId\" is missing and does not have an android:defaultValue")
      }
      return LeagueEventsFragmentArgs(__leagueId)
    }

    /**
     * Applies the same checks as fromBundle but reads from a SavedStateHandle, which is how
     * LeagueEventsViewModel builds its arguments.
     */
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LeagueEventsFragmentArgs {
      val __leagueId : String?
      if (savedStateHandle.contains("leagueId")) {
        __leagueId = savedStateHandle["leagueId"]
        if (__leagueId == null) {
          throw IllegalArgumentException("Argument \"leagueId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"leagueId\" is missing and does not have an android:defaultValue")
      }
      return LeagueEventsFragmentArgs(__leagueId)
    }
  }
}
