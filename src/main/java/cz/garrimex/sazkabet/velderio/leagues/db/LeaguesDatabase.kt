/*
 * Room database over the leagues and leagues_key tables at schema version 1, exposing a single
 * LeaguesDao.
 */
package cz.garrimex.sazkabet.velderio.leagues.db

import androidx.room.Database
import androidx.room.RoomDatabase
import league.LeagueEntity
import league.LeaguesKeyEntity

@Database(
    entities = [
        LeagueEntity::class,
        LeaguesKeyEntity::class,
    ],
    version = 1,
)
abstract class LeaguesDatabase : RoomDatabase() {
    abstract val leaguesDao: LeaguesDao
}
