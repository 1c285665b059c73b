/*
 * Rebuilds the single betId argument from a Bundle or a SavedStateHandle; both factories apply the
 * same rule, so an absent key and a key holding null each throw IllegalArgumentException rather
 * than yield an id.
 */
package app.betting.cashout

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CashoutDialogFragmentArgs(val betId: String) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CashoutDialogFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.classLoader = CashoutDialogFragmentArgs::class.java.classLoader

            // Checking the key first lets an absent key and a stored null report different
            // messages.
            val betId = if (bundle.containsKey("betId")) {
                bundle.getString("betId") ?: throw IllegalArgumentException("Argument \"betId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"betId\" is missing and does not have an android:defaultValue")
            }

            return CashoutDialogFragmentArgs(betId)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CashoutDialogFragmentArgs {
            val betId = if (savedStateHandle.contains("betId")) {
                savedStateHandle.get<String>("betId") ?: throw IllegalArgumentException("Argument \"betId\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"betId\" is missing and does not have an android:defaultValue")
            }

            return CashoutDialogFragmentArgs(betId)
        }
    }
}
