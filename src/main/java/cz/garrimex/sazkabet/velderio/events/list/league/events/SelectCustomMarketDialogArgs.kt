/*
 * Rebuilds a dialog's two string arguments, a league id and a selected custom market name, from
 * either a Bundle or a SavedStateHandle. Both factory methods apply the same rule to each key. A
 * missing key and a key present with a null value both throw IllegalArgumentException, with
 * different messages, so every instance holds two non-null strings. Nothing here converts an
 * instance back into a Bundle.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.events

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SelectCustomMarketDialogArgs(
  val leagueId: String,
  val selectedCustomMarketName: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectCustomMarketDialogArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = SelectCustomMarketDialogArgs::class.java.classLoader
      val __leagueId : String?
      if (bundle.containsKey("leagueId")) {
        __leagueId = bundle.getString("leagueId")
        // A key stored with a null value still passes containsKey, so this separate check is what
        // rejects it. For example, putString("leagueId", null) fails here rather than in the else
        // branch.
        if (__leagueId == null) {
          throw IllegalArgumentException("Argument \"leagueId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"leagueId\" is missing and does not have an android:defaultValue")
      }
      val __selectedCustomMarketName : String?
      if (bundle.containsKey("selectedCustomMarketName")) {
        __selectedCustomMarketName = bundle.getString("selectedCustomMarketName")
        if (__selectedCustomMarketName == null) {
          throw IllegalArgumentException("Argument \"selectedCustomMarketName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedCustomMarketName\" is missing and does not have an android:defaultValue")
      }
      return SelectCustomMarketDialogArgs(__leagueId, __selectedCustomMarketName)
    }

    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectCustomMarketDialogArgs {
      val __leagueId : String?
      if (savedStateHandle.contains("leagueId")) {
        __leagueId = savedStateHandle["leagueId"]
        if (__leagueId == null) {
          throw IllegalArgumentException("Argument \"leagueId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"leagueId\" is missing and does not have an android:defaultValue")
      }
      val __selectedCustomMarketName : String?
      if (savedStateHandle.contains("selectedCustomMarketName")) {
        __selectedCustomMarketName = savedStateHandle["selectedCustomMarketName"]
        if (__selectedCustomMarketName == null) {
          throw IllegalArgumentException("Argument \"selectedCustomMarketName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedCustomMarketName\" is missing and does not have an android:defaultValue")
      }
      return SelectCustomMarketDialogArgs(__leagueId, __selectedCustomMarketName)
    }
  }
}
