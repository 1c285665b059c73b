/*
 * Declares the Room database that hands out the preferences store.
 */
package cz.garrimex.sazkabet.userdb.db

import androidx.room.RoomDatabase
import app.user.storage.PreferencesStore

abstract class PreferencesDatabase: RoomDatabase() {
    abstract fun getPreferenceDao(): PreferencesStore

    companion object
}
