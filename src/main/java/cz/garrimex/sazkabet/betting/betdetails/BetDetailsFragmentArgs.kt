/*
 * Holds the one required argument, betId, and moves it between this data class and the "betId" key
 * of a Bundle or SavedStateHandle. toBundle writes the key, and both factories read it back.
 * Neither factory falls back to a default: each throws instead.
 */
package cz.garrimex.sazkabet.betting.betdetails

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BetDetailsFragmentArgs(
   val betId: String,
) : NavArgs {
   fun toBundle(): Bundle =
      Bundle().apply {
         putString("betId", this@BetDetailsFragmentArgs.betId)
      }

   companion object {
      @JvmStatic
      fun fromBundle(bundle: Bundle): BetDetailsFragmentArgs {
         bundle.classLoader = BetDetailsFragmentArgs::class.java.classLoader
         val __betId: String?
         if (bundle.containsKey("betId")) {
            __betId = bundle.getString("betId")
            if (__betId == null) {
               throw IllegalArgumentException("Argument \"betId\" is marked as non-null but was passed a null value.")
            }
         } else {
            throw IllegalArgumentException("Required argument \"betId\" is missing and does not have an android:defaultValue")
         }
         return BetDetailsFragmentArgs(__betId)
      }

      /**
       * Applies the same two checks as fromBundle, but reads from a SavedStateHandle, so the
       * classLoader step is not needed.
       */
      fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BetDetailsFragmentArgs {
         val __betId: String?
         if (savedStateHandle.contains("betId")) {
            __betId = savedStateHandle["betId"]
            if (__betId == null) {
               throw IllegalArgumentException("Argument \"betId\" is marked as non-null but was passed a null value")
            }
         } else {
            throw IllegalArgumentException("Required argument \"betId\" is missing and does not have an android:defaultValue")
         }
         return BetDetailsFragmentArgs(__betId)
      }
   }
}
