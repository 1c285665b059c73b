/*
 * Moves the two required navigation arguments matchId and sportCode between a Bundle or
 * SavedStateHandle and a typed NavArgs value. Each value is stored under a key equal to its
 * property name, and both readers look up those same keys. The readers check matchId first and
 * then sportCode, and throw IllegalArgumentException at the first key that is absent or holds
 * null.
 */
package app.statistics3

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MatchStatisticsFragmentArgs(
    val matchId: String, val sportCode: String
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("matchId", this.matchId)
        bundle.putString("sportCode", this.sportCode)
        return bundle
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MatchStatisticsFragmentArgs {
            // Sets the class loader before reading, so the bundle's contents are unparcelled with
            // this app's classes.
            bundle.classLoader = MatchStatisticsFragmentArgs::class.java.classLoader
            // This check is separate from the null check below because getString returns null for
            // an absent key too, and each case has its own error message.
            if (!bundle.containsKey("matchId")) {
                throw IllegalArgumentException("Required argument \"matchId\" is missing and does not have an android:defaultValue")
            }
            val matchId = bundle.getString("matchId")
                ?: throw IllegalArgumentException("Argument \"matchId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("sportCode")) {
                throw IllegalArgumentException("Required argument \"sportCode\" is missing and does not have an android:defaultValue")
            }
            val sportCode = bundle.getString("sportCode")
                ?: throw IllegalArgumentException("Argument \"sportCode\" is marked as non-null but was passed a null value.")
            return MatchStatisticsFragmentArgs(matchId, sportCode)
        }

        /**
         * Uses the same keys, order and errors as fromBundle, but it reads from the handle
         * directly and sets no class loader.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MatchStatisticsFragmentArgs {
            if (!savedStateHandle.contains("matchId")) {
                throw IllegalArgumentException("Required argument \"matchId\" is missing and does not have an android:defaultValue")
            }
            val matchId = savedStateHandle.get<String?>("matchId")
                ?: throw IllegalArgumentException("Argument \"matchId\" is marked as non-null but was passed a null value")
            if (!savedStateHandle.contains("sportCode")) {
                throw IllegalArgumentException("Required argument \"sportCode\" is missing and does not have an android:defaultValue")
            }
            val sportCode = savedStateHandle.get<String?>("sportCode")
                ?: throw IllegalArgumentException("Argument \"sportCode\" is marked as non-null but was passed a null value")
            return MatchStatisticsFragmentArgs(matchId, sportCode)
        }
    }
}
