/*
 * Builds the Room database for recent searches under the name "recent_search" and hands out its
 * DAO; each database call builds a new instance.
 */
package app.search

import android.content.Context
import androidx.room.Room
import cz.garrimex.sazkabet.velderio.search.db.RecentSearchDao
import cz.garrimex.sazkabet.velderio.search.db.RecentSearchDatabase

object SearchDatabaseProvider {
    fun database(context: Context) =
        Room.databaseBuilder(context, RecentSearchDatabase::class.java, "recent_search")
            .build()

    fun searchDao(database: RecentSearchDatabase): RecentSearchDao = database.recentSearchDao()
}
