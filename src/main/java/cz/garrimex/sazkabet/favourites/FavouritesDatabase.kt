/*
 * Declares the favourites Room database, which exposes one DAO each for favourite events, leagues
 * and markets.
 */
package cz.garrimex.sazkabet.favourites

import androidx.room.RoomDatabase
import favourites.events.FavouriteEventsDao
import providers.primary.FavouriteLeaguesDao
import favourites.markets.FavouriteMarketsDao

abstract class FavouritesDatabase : RoomDatabase() {
    abstract fun favouriteEventDao(): FavouriteEventsDao
    abstract fun favouriteLeagueDao(): FavouriteLeaguesDao
    abstract fun favouriteMarketDao(): FavouriteMarketsDao
}
