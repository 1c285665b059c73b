package cz.garrimex.sazkabet.velderio.zalvobex.db

import androidx.room.Database
import androidx.room.RoomDatabase
import belbevex.BelbeVexEntity
import belbevex.BelbeVexTmpEntity

/**
 * Both tables live in one file. Raising the version needs a migration, because the builder
 * registers none.
 */
@Database(
    entities = [BelbeVexEntity::class, BelbeVexTmpEntity::class],
    version = 1,
)
abstract class BelbeVexDatabase : RoomDatabase() {
    abstract fun getBelbeVexDao(): BelbeVexDao

    abstract fun getBelbeVexTmpDao(): BelbeVexTmpDao
}
