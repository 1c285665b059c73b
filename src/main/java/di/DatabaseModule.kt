/*
 * Builds the Room user and preferences databases and exposes their stores. The store providers
 * need an already built database, so build each database once and pass it in.
 */
package di

import android.content.Context
import androidx.room.Room
import cz.garrimex.sazkabet.userdb.db.PreferencesDatabase
import cz.garrimex.sazkabet.userdb.db.UserDatabase
import app.user.storage.PreferencesStore
import app.user.storage.UserInfoStore
import app.user.storage.UserRepository

object DatabaseModule {

    fun provideUserDao(userDatabase: UserDatabase): UserRepository {
        return userDatabase.getUserDao()
    }

    // The user database lives in memory only and is not persisted.
    fun provideUserDatabase(context: Context): UserDatabase {
        // Each call creates a fresh, separate database, so every store must come from one shared
        // instance to see the same data.
        return Room.inMemoryDatabaseBuilder(context, UserDatabase::class.java).build()
    }

    fun providePreferencesDao(preferencesDatabase: PreferencesDatabase): PreferencesStore {
        return preferencesDatabase.getPreferenceDao()
    }

    fun providePreferencesDatabase(context: Context): PreferencesDatabase {
        // Stored in a file named "preferences", so its data survives app restarts.
        return Room.databaseBuilder(context, PreferencesDatabase::class.java, "preferences").build()
    }

    fun provideStoryDao(userDatabase: UserDatabase): UserInfoStore {
        return userDatabase.getUserInfoDao()
    }

}
