/*
 * Room database at schema version 1 with the SportOrderEntity and SportOrderTmpEntity tables, each
 * reached through its abstract DAO getter.
 */
package cz.garrimex.sazkabet.velderio.zalvobex.db

import androidx.room.Database
import androidx.room.RoomDatabase
import belbevex.SportOrderEntity
import belbevex.SportOrderTmpEntity

@Database(
    entities = [SportOrderEntity::class, SportOrderTmpEntity::class],
    version = 1,
)
abstract class SportOrderDatabase : RoomDatabase() {
    abstract fun getSportOrderDao(): SportOrderDao

    abstract fun getSportOrderTmpDao(): SportOrderTmpDao
}
