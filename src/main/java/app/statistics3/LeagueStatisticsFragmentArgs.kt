/*
 * Moves the three required navigation arguments sportCode, sportName and leagueName between a
 * Bundle or SavedStateHandle and a typed NavArgs value. toBundle writes each value under a key
 * equal to its property name, and fromBundle and fromSavedStateHandle read those same keys back,
 * so a key renamed in one method must be renamed in all three. Both readers check the keys in a
 * fixed order and throw IllegalArgumentException at the first one that is absent or holds null.
 */
package app.statistics3

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LeagueStatisticsFragmentArgs(
    val sportCode: String, val sportName: String, val leagueName: String
) : NavArgs {
    /**
     * Always writes all three keys, so any bundle it returns passes fromBundle and rebuilds an
     * equal instance.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("sportCode", this.sportCode)
        bundle.putString("sportName", this.sportName)
        bundle.putString("leagueName", this.leagueName)
        return bundle
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): LeagueStatisticsFragmentArgs {
            // Sets the class loader before any read, so the bundle's contents are unparcelled with
            // this app's classes.
            bundle.classLoader = LeagueStatisticsFragmentArgs::class.java.classLoader
            // getString returns null both for a missing key and for a key stored with null, so
            // this separate check is what tells the two cases apart and picks the error message.
            if (!bundle.containsKey("sportCode")) {
                throw IllegalArgumentException("Required argument \"sportCode\" is missing and does not have an android:defaultValue")
            }
            // A missing key was already rejected above, so a null here means the key was stored
            // with a null value. An empty string is not null and passes.
            val sportCode = bundle.getString("sportCode")
                ?: throw IllegalArgumentException("Argument \"sportCode\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("sportName")) {
                throw IllegalArgumentException("Required argument \"sportName\" is missing and does not have an android:defaultValue")
            }
            val sportName = bundle.getString("sportName")
                ?: throw IllegalArgumentException("Argument \"sportName\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("leagueName")) {
                throw IllegalArgumentException("Required argument \"leagueName\" is missing and does not have an android:defaultValue")
            }
            val leagueName = bundle.getString("leagueName")
                ?: throw IllegalArgumentException("Argument \"leagueName\" is marked as non-null but was passed a null value.")
            return LeagueStatisticsFragmentArgs(sportCode, sportName, leagueName)
        }

        /**
         * Follows the same key order and rules as fromBundle, but it reads from the handle
         * directly and sets no class loader. LeagueStatisticsViewModel calls it while it is being
         * constructed.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LeagueStatisticsFragmentArgs {
            if (!savedStateHandle.contains("sportCode")) {
                throw IllegalArgumentException("Required argument \"sportCode\" is missing and does not have an android:defaultValue")
            }
            val sportCode = savedStateHandle.get<String?>("sportCode")
                ?: throw IllegalArgumentException("Argument \"sportCode\" is marked as non-null but was passed a null value")
            if (!savedStateHandle.contains("sportName")) {
                throw IllegalArgumentException("Required argument \"sportName\" is missing and does not have an android:defaultValue")
            }
            val sportName = savedStateHandle.get<String?>("sportName")
                ?: throw IllegalArgumentException("Argument \"sportName\" is marked as non-null but was passed a null value")
            if (!savedStateHandle.contains("leagueName")) {
                throw IllegalArgumentException("Required argument \"leagueName\" is missing and does not have an android:defaultValue")
            }
            val leagueName = savedStateHandle.get<String?>("leagueName")
                ?: throw IllegalArgumentException("Argument \"leagueName\" is marked as non-null but was passed a null value")
            return LeagueStatisticsFragmentArgs(sportCode, sportName, leagueName)
        }
    }
}
