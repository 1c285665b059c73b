/*
 * Holds the container screen's navigation arguments. They can be read from a Bundle or from a
 * SavedStateHandle. betId is required and non-null on both paths; a missing or null value throws
 * IllegalArgumentException. The two flags default to false when absent. The paths differ for a
 * flag that is present: the Bundle path reads it with getBoolean, while the SavedStateHandle path
 * throws if its stored value is null. For example, a handle holding only betId "x" gives ("x",
 * false, false).
 */
package cz.garrimex.sazkabet.betting.betdetails.container

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BetDetailsContainerFragmentArgs(
  val betId: String,
  val fromPlaceBet: Boolean = false,
  val cashoutFilter: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BetDetailsContainerFragmentArgs {
      // The class loader is set before any read so the bundle can unparcel its contents.
      bundle.classLoader = BetDetailsContainerFragmentArgs::class.java.classLoader
      val __betId : String?
      if (bundle.containsKey("betId")) {
        __betId = bundle.getString("betId")
        if (__betId == null) {
          throw IllegalArgumentException("Argument \"betId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"betId\" is missing and does not have an android:defaultValue")
      }
      val __fromPlaceBet : Boolean
      // A missing key means false.
      __fromPlaceBet = if (bundle.containsKey("fromPlaceBet")) {
        bundle.getBoolean("fromPlaceBet")
      } else {
        false
      }
      val __cashoutFilter : Boolean
      __cashoutFilter = if (bundle.containsKey("cashoutFilter")) {
        bundle.getBoolean("cashoutFilter")
      } else {
        false
      }
      return BetDetailsContainerFragmentArgs(__betId, __fromPlaceBet, __cashoutFilter)
    }

    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BetDetailsContainerFragmentArgs {
      val __betId : String?
      if (savedStateHandle.contains("betId")) {
        // The value is read untyped and only checked against null here, not against its type.
        __betId = savedStateHandle["betId"]
        if (__betId == null) {
          throw IllegalArgumentException("Argument \"betId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"betId\" is missing and does not have an android:defaultValue")
      }
      val __fromPlaceBet : Boolean?
      if (savedStateHandle.contains("fromPlaceBet")) {
        // A key that is present but holds null throws, whereas a missing key falls back to false.
        __fromPlaceBet = savedStateHandle["fromPlaceBet"]
        if (__fromPlaceBet == null) {
          throw IllegalArgumentException("Argument \"fromPlaceBet\" of type boolean does not support null values")
        }
      } else {
        __fromPlaceBet = false
      }
      val __cashoutFilter : Boolean?
      if (savedStateHandle.contains("cashoutFilter")) {
        __cashoutFilter = savedStateHandle["cashoutFilter"]
        if (__cashoutFilter == null) {
          throw IllegalArgumentException("Argument \"cashoutFilter\" of type boolean does not support null values")
        }
      } else {
        __cashoutFilter = false
      }
      return BetDetailsContainerFragmentArgs(__betId, __fromPlaceBet, __cashoutFilter)
    }
  }
}
