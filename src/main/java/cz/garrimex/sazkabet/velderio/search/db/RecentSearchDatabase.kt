/*
 * Declares a version-1 Room database with one entity table and DateTimeConverter registered as its
 * type converter, and exposes the recent-search DAO.
 */
package cz.garrimex.sazkabet.velderio.search.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.converters.DateTimeConverter
import search.RecentSearchEntity

@Database(
    entities = [RecentSearchEntity::class],
    version = 1
)
@TypeConverters(DateTimeConverter::class)
abstract class RecentSearchDatabase : RoomDatabase() {
    abstract fun recentSearchDao(): RecentSearchDao
}
