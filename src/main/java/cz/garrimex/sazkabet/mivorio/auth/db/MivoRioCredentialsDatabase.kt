package cz.garrimex.sazkabet.mivorio.auth.db

import androidx.room.Database
import androidx.room.RoomDatabase
import auth.credentials.MivoRioCredentials
import favourites.dao.FavouriteDao

/**
 * Holds the sports-data backend's credentials of the signed-in player: one row, id 1.
 */
@Database(entities = [MivoRioCredentials::class], version = 1)
abstract class MivoRioCredentialsDatabase : RoomDatabase() {

    abstract fun credentialsDao(): FavouriteDao
}
