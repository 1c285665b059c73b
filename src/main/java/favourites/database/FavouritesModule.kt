/*
 * Builds the favourites Room database and the use case over its league and event DAOs;
 * provideRepository needs the database returned by provideDatabase.
 */
package favourites.database

import android.content.Context
import androidx.room.Room
import app.favourites.FavouritesEmptyUseCase
import cz.garrimex.sazkabet.favourites.FavouritesDatabase

object FavouritesModule {

    fun provideDatabase(context: Context): FavouritesDatabase {
        // Versions 1 and 2 are wiped and rebuilt, while 3 and 4 migrate, so an upgrade from 3 runs
        // both migrations in turn.
        return Room.databaseBuilder(
            context,
            FavouritesDatabase::class.java,
            "favourites"
        ).fallbackToDestructiveMigrationFrom(1, 2)
            .addMigrations(FavouritesMigrations.MIGRATION_3_4)
            .addMigrations(FavouritesMigrations.MIGRATION_4_5)
            .build()
    }

    fun provideRepository(database: FavouritesDatabase): FavouritesEmptyUseCase {
        return FavouritesEmptyUseCase(
            database.favouriteLeagueDao(),
            database.favouriteEventDao()
        )
    }
}
