/*
 * Holds the single required outcomeId navigation argument and rebuilds it from either a Bundle or
 * a SavedStateHandle.
 */
package app.selectgroup

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SelectCombiGroupDialogArgs(val outcomeId: String) : NavArgs {
    @Suppress("unused")
    companion object {
        /**
         * Sets the bundle's class loader before reading, then throws IllegalArgumentException if
         * the key is absent or holds null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectCombiGroupDialogArgs {
            bundle.classLoader = SelectCombiGroupDialogArgs::class.java.classLoader
            if (!bundle.containsKey("outcomeId")) {
                throw IllegalArgumentException("Required argument \"outcomeId\" is missing and does not have an android:defaultValue") }
            val outcomeId = bundle.getString("outcomeId") ?: throw IllegalArgumentException("Argument \"outcomeId\" is marked as non-null but was passed a null value.")
            return SelectCombiGroupDialogArgs(outcomeId)
        }
        /**
         * Applies the same two checks as fromBundle, with absence and null reported as separate
         * errors, but needs no class loader.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectCombiGroupDialogArgs {
            if (!savedStateHandle.contains("outcomeId")) {
                throw IllegalArgumentException("Required argument \"outcomeId\" is missing and does not have an android:defaultValue") }
            val outcomeId = savedStateHandle.get<String>("outcomeId") ?: throw IllegalArgumentException("Argument \"outcomeId\" is marked as non-null but was passed a null value")
            return SelectCombiGroupDialogArgs(outcomeId) } } }
