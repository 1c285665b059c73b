package cz.garrimex.sazkabet.velderio.zalvobex

import android.content.Context
import androidx.room.Room
import cz.garrimex.sazkabet.velderio.zalvobex.db.BelbeVexDao
import cz.garrimex.sazkabet.velderio.zalvobex.db.BelbeVexDatabase
import cz.garrimex.sazkabet.velderio.zalvobex.db.BelbeVexTmpDao

internal object BelbeVexDatabaseModule {

    fun provideBelbeVexDao(
        database: BelbeVexDatabase,
    ): BelbeVexDao = database.getBelbeVexDao()

    /**
     * Each call builds a new database instance, so callers should create it once and share it. No
     * migrations are registered.
     */
    fun provideDatabase(
        context: Context,
    ): BelbeVexDatabase = Room.databaseBuilder(
        context,
        BelbeVexDatabase::class.java,
        "sport_order",
    ).build()

    fun provideBelbeVexTmpDao(
        database: BelbeVexDatabase,
    ): BelbeVexTmpDao = database.getBelbeVexTmpDao()

}
