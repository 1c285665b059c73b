/*
 * Builds the sport-order Room database, stored under the name sport_order, and hands out its two
 * DAOs. Each DAO provider needs the database that provideDatabase returns.
 */
package cz.garrimex.sazkabet.velderio.zalvobex

import android.content.Context
import androidx.room.Room
import cz.garrimex.sazkabet.velderio.zalvobex.db.SportOrderDao
import cz.garrimex.sazkabet.velderio.zalvobex.db.SportOrderDatabase
import cz.garrimex.sazkabet.velderio.zalvobex.db.SportOrderTmpDao

internal object SportOrderDatabaseModule {

    fun provideSportOrderDao(
        database: SportOrderDatabase,
    ): SportOrderDao = database.getSportOrderDao()

    /**
     * Each call builds a new database instance, and no migrations are added to it.
     */
    fun provideDatabase(
        context: Context,
    ): SportOrderDatabase = Room.databaseBuilder(
        context,
        SportOrderDatabase::class.java,
        "sport_order",
    ).build()

    fun provideSportOrderTmpDao(
        database: SportOrderDatabase,
    ): SportOrderTmpDao = database.getSportOrderTmpDao()

}
