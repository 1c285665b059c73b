/*
 * Room database that exposes four DAO accessors; Room generates the implementation, and callers
 * obtain each DAO through its abstract method.
 */
package cz.garrimex.sazkabet.favourites.db

import androidx.room.RoomDatabase
import dao.EventDao
import dao.LeagueDao
import dao.MarketDao
import dao.SportDao

abstract class FavouritesDatabase : RoomDatabase() {
    abstract fun favouritesSyncDao(): SportDao
    abstract fun favouriteSettingsDao(): MarketDao
    abstract fun favouriteEventDao(): LeagueDao
    abstract fun favouritesDao(): EventDao
}
